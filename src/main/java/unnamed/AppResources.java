/*
 * Fixed integer resource ids for the rating dialog's strings and styles, read by RateConfig and
 * DialogUtils. Each value must match a resource in the app's package, or the Context lookup fails.
 */
package unnamed;

public final class AppResources {

    public static final class StringIds {
        public static final int rate_dialog_cancel = 2131296320;
        public static final int rate_dialog_message = 2131296321;
        public static final int rate_dialog_no = 2131296322;
        public static final int rate_dialog_ok = 2131296323;
        public static final int rate_dialog_title = 2131296324;
    }

    public static final class StyleIds{
        public static final int CustomButtonBarButtonStyle = 2131427463;
        public static final int CustomButtonBarStyle = 2131427464;
        public static final int CustomLollipopDialogStyle = 2131427465;
    }
}
