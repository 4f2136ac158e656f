/*
 * Holds one entry of the adapter's list, which is either a section header or a tappable entry with
 * an image, a video resource or a full image, and an unlock state. The four constructors fill
 * different subsets of fields, and the rest keep their defaults: isHeader false, isVideo true,
 * gemUnlock 0, isUnlocked false, and unset resource ids 0. The fields are package-private, so the
 * adapter can read isHeader directly. Implementing Serializable lets the whole entry be written by
 * Java serialization.
 */
package battleroyale.dances.emotes.adapter;

public class ModelItem implements java.io.Serializable {

    boolean isHeader = false ;
    String name ;
    int drawable ;
    int video ;
    boolean isVideo = true ;
    int fullDrawble ;
    int gemUnlock = 0 ;
    boolean isUnlocked = false ;
    /**
     * isVideo stays true here, so a tap opens the video dialog with this video id.
     */
    public ModelItem(String name, int drawable, int video) {
        this.name = name;
        this.drawable = drawable;
        this.video = video;
    }

    /**
     * video stays 0 here, and isVideo decides which dialog a tap opens.
     */
    public ModelItem(String name, int drawable, int fullDrawble , boolean isVideo , int gemUnlock ) {
        this.name = name;
        this.drawable = drawable;
        this.fullDrawble = fullDrawble;
        this.isVideo = isVideo ;
        this.gemUnlock = gemUnlock ;
    }

    public ModelItem( boolean isHeader , String name, int drawable) {
        this.isHeader = isHeader;
        this.name = name;
        this.drawable = drawable;
    }

    public ModelItem( boolean isHeader , String name, int drawable , int fullDrawble , boolean isVideo  ) {
        this.isHeader = isHeader;
        this.name = name;
        this.drawable = drawable;
        this.fullDrawble = fullDrawble ;
        this.isVideo = isVideo ;
    }

    public boolean isVideo() {
        return isVideo;
    }

    /**
     * setVideo(boolean) sets the flag, while setVideo(int) sets the resource id, and Java picks
     * between them by the argument type.
     */
    public void setVideo(boolean video) {
        isVideo = video;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public int getFullDrawble() {
        return fullDrawble;
    }

    public void setFullDrawble(int fullDrawble) {
        this.fullDrawble = fullDrawble;
    }

    public int getGemUnlock() {
        return gemUnlock;
    }

    public void setGemUnlock(int gemUnlock) {
        this.gemUnlock = gemUnlock;
    }

    public boolean isUnlocked() {
        return isUnlocked;
    }

    public void setUnlocked(boolean unlocked) {
        isUnlocked = unlocked;
    }
}
