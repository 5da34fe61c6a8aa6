package app.main;

/**
 * Shared dialog defaults.
 */
public final class DialogDefaults {

    public static final class Holder {
        /**
         * Read by DialogDismissListener when a dialog button dismisses its dialog.
         */
        public static int value;
    }
}
