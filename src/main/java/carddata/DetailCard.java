package carddata;

/**
 * The content of one detail card: a title, a value and a subtitle, over an icon (Info), a remote
 * icon (RemoteInfo) or a Lottie animation (Animated). Colours are colour resources.
 */
public abstract class DetailCard {
    public final String titleText;
    public final String valueText;
    public final String subtitleText;

    protected DetailCard(String titleText, String valueText, String subtitleText) {
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
    }

    /** Card with an icon resource drawn at iconScale (null keeps its size) over cardBackground. */
    public static final class Info extends DetailCard {
        public final int iconRes;
        public final Float iconScale;
        public final int cardBackground;

        public Info(String titleText, String valueText, String subtitleText, int iconRes, Float iconScale, int cardBackground) {
            super(titleText, valueText, subtitleText);
            this.iconRes = iconRes;
            this.iconScale = iconScale;
            this.cardBackground = cardBackground;
        }
    }

    /** Card whose icon is loaded from iconUrl. */
    public static final class RemoteInfo extends DetailCard {
        public final String iconUrl;
        public final Float iconScale;
        public final int cardBackground;

        public RemoteInfo(String titleText, String valueText, String subtitleText, String iconUrl, Float iconScale, int cardBackground) {
            super(titleText, valueText, subtitleText);
            this.iconUrl = iconUrl;
            this.iconScale = iconScale;
            this.cardBackground = cardBackground;
        }
    }

    /** Card with a Lottie animation (a raw resource) over animationBackground. */
    public static final class Animated extends DetailCard {
        public final int lottieAnimation;
        public final int animationBackground;

        public Animated(String titleText, String valueText, String subtitleText, int lottieAnimation, int animationBackground) {
            super(titleText, valueText, subtitleText);
            this.lottieAnimation = lottieAnimation;
            this.animationBackground = animationBackground;
        }
    }
}
