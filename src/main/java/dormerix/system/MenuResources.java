/*
 * Loads each menu interface sprite once, in the static initializer, into public static fields that
 * screens read directly. For example, Settings passes okButton and its pressed and icon variants
 * to setSoftKeys. Loading runs the first time the class is used, so every field is already
 * assigned before any screen reads it.
 */
package dormerix.system;

import dormerix.graphics.ImageLoader;
import dormerix.graphics.Sprite;

public final class MenuResources {
    public static Sprite okButton, okButtonPressed, okIcon, okPressedIcon;
    public static Sprite noIcon, noPressedIcon, noButton, noButtonPressed;
    public static Sprite touchLeft, touchRight, touchCenter, touchCenterAlt;
    public static Sprite arrowLeft, arrowLeftPressed, arrowRight, arrowRightPressed;
    public static Sprite titleBar, background, bottomTile;

    static {
        // Each field loads separately, so the order of these assignments has no effect on the
        // others.
        okButton = load("okButton");
        okButtonPressed = load("okButtonPressed");
        okIcon = load("okIcon");
        okPressedIcon = load("okPressedIcon");
        noIcon = load("noIcon");
        noPressedIcon = load("noPressedIcon");
        noButton = load("noButton");
        noButtonPressed = load("noButtonPressed");
        touchLeft = load("touchLeft");
        touchRight = load("touchRight");
        touchCenter = load("touchCenter");
        touchCenterAlt = load("touchCenterAlt");
        arrowLeft = load("arrowLeft");
        arrowLeftPressed = load("arrowLeftPressed");
        arrowRight = load("arrowRight");
        arrowRightPressed = load("arrowRightPressed");
        titleBar = load("titleBar");
        background = load("background");
        bottomTile = load("bottomTile");
    }

    /**
     * Builds the classpath path and hands it to ImageLoader; for example, "okButton" becomes
     * "/menu/ui/okButton.png".
     */
    private static Sprite load(String name) {
        return ImageLoader.load("/menu/ui/" + name + ".png");
    }
}
