/*
 * Keeps a player's gem and experience totals, both starting at zero.
 */
package battleroyale.dances.emotes.data;

public class UserData {
    int gem , exp ;

    public int getGem() {
        return gem;
    }

    public void setGem(int gem) {
        this.gem = gem;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }
    public UserData( ) {

    }

    /**
     * Adds both amounts to the totals; negative amounts subtract.
     */
    public void addValues(int numberOfGem , int exp ){
        this.gem = this.gem+ numberOfGem ;
        this.exp = this.exp+ exp ;
    }


}
