package dw.design.KitchenCabinetsGalleryIdeas;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
