/*
 * Holds named int constants for view ids: 225 fields whose values cover every integer from
 * 2131099648 to 2131099872 exactly once, so no two names share a value. Most fields rise by one in
 * declaration order, but a few later blocks are listed out of numeric order, and newImageView, the
 * last field, fills 2131099849 in the middle of the range. As compile-time constants, the values
 * are inlined into callers and can serve as switch case labels, where two equal labels would fail
 * to compile. The class is final and carries no instance state.
 */
package com.cydevel.androidlocks;

/**
 * Contains view ids.
 * 
 *
 */
public final class ViewIds {
	/**
	 * horizontal and vertical open the range at 2131099648 and 2131099649. From here to
	 * emergencyCallAlone at 2131099823, every field is the previous value plus one.
	 */
	public static final int horizontal = 2131099648;
	public static final int vertical = 2131099649;
	/**
	 * titleLayout, titleIcon and titleTextView sit on three adjacent values, 2131099650 to
	 * 2131099652. Later fields that share a name prefix are grouped on adjacent values the same
	 * way.
	 */
	public static final int titleLayout = 2131099650;
	public static final int titleIcon = 2131099651;
	public static final int titleTextView = 2131099652;
	/**
	 * The update, donate, launcher and custom groups are not the same size: update and launcher
	 * take two values each, while donate and custom add a NextImage and take three. For example,
	 * donate spans 2131099656 to 2131099658.
	 */
	public static final int updateLayout = 2131099653;
	public static final int updateTextView = 2131099654;
	public static final int versionTextView = 2131099655;
	public static final int donateLayout = 2131099656;
	public static final int donateTextView = 2131099657;
	public static final int donateNextImage = 2131099658;
	public static final int launcherLayout = 2131099659;
	public static final int launcherTextView = 2131099660;
	public static final int customLayout = 2131099661;
	public static final int customTextView = 2131099662;
	public static final int customNextImage = 2131099663;
	public static final int categoryTextView = 2131099664;
	/**
	 * The none, pattern, pin and password groups share one shape. none has Layout, TextView and
	 * SummaryTextView on three values, while pattern, pin and password each add a NextImage and
	 * take four. For example, pattern spans 2131099668 to 2131099671 and password spans 2131099676
	 * to 2131099679.
	 */
	public static final int noneLayout = 2131099665;
	public static final int noneTextView = 2131099666;
	public static final int noneSummaryTextView = 2131099667;
	public static final int patternLayout = 2131099668;
	public static final int patternTextView = 2131099669;
	public static final int patternNextImage = 2131099670;
	public static final int patternSummaryTextView = 2131099671;
	public static final int pinLayout = 2131099672;
	public static final int pinTextView = 2131099673;
	public static final int pinNextImage = 2131099674;
	public static final int pinSummaryTextView = 2131099675;
	public static final int passwordLayout = 2131099676;
	public static final int passwordTextView = 2131099677;
	public static final int passwordNextImage = 2131099678;
	public static final int passwordSummaryTextView = 2131099679;
	public static final int donateListView = 2131099680;
	public static final int waitProgressBar = 2131099681;
	/**
	 * extraSettingsTabHost at 2131099682 comes just before the logTab, contactsTab and settingsTab
	 * blocks, which start at 2131099683, 2131099692 and 2131099697.
	 */
	public static final int extraSettingsTabHost = 2131099682;
	public static final int logTab = 2131099683;
	public static final int logDeleteLayout = 2131099684;
	public static final int logDeleteTextView = 2131099685;
	public static final int logDeleteButton = 2131099686;
	/**
	 * typeGroup is followed directly by its three buttons, allTypeButton, callTypeButton and
	 * messageTypeButton, on 2131099688 to 2131099690.
	 */
	public static final int typeGroup = 2131099687;
	public static final int allTypeButton = 2131099688;
	public static final int callTypeButton = 2131099689;
	public static final int messageTypeButton = 2131099690;
	public static final int logListView = 2131099691;
	public static final int contactsTab = 2131099692;
	public static final int addContactsLayout = 2131099693;
	public static final int contactsTextView = 2131099694;
	public static final int addContactsButton = 2131099695;
	public static final int contactsListView = 2131099696;
	public static final int settingsTab = 2131099697;
	/**
	 * From autoRejectCall through interceptMessageLog, each settings row repeats Layout,
	 * ImageView, TextView and CheckBox on four consecutive values. secretAlarm and autoFinishApp
	 * add a DescriptionTextView and take five: 2131099710 to 2131099714 and 2131099715 to
	 * 2131099719.
	 */
	public static final int autoRejectCallLayout = 2131099698;
	public static final int autoRejectCallImageView = 2131099699;
	public static final int autoRejectCallTextView = 2131099700;
	public static final int autoRejectCallCheckBox = 2131099701;
	public static final int interceptCallLogLayout = 2131099702;
	public static final int interceptCallLogImageView = 2131099703;
	public static final int interceptCallLogTextView = 2131099704;
	public static final int interceptCallLogCheckBox = 2131099705;
	public static final int interceptMessageLogLayout = 2131099706;
	public static final int interceptMessageLogImageView = 2131099707;
	public static final int interceptMessageLogTextView = 2131099708;
	public static final int interceptMessageLogCheckBox = 2131099709;
	public static final int secretAlarmLayout = 2131099710;
	public static final int secretAlarmImageView = 2131099711;
	public static final int secretAlarmTextView = 2131099712;
	public static final int secretAlarmCheckBox = 2131099713;
	public static final int secretAlarmDescriptionTextView = 2131099714;
	public static final int autoFinishAppLayout = 2131099715;
	public static final int autoFinishAppImageView = 2131099716;
	public static final int autoFinishAppTextView = 2131099717;
	public static final int autoFinishAppCheckBox = 2131099718;
	public static final int autoFinishAppDescriptionTextView = 2131099719;
	/**
	 * changePassword, removeExtra and help have no CheckBox and take three values each, together
	 * covering 2131099720 to 2131099728.
	 */
	public static final int changePasswordLayout = 2131099720;
	public static final int changePasswordImageView = 2131099721;
	public static final int changePasswordTextView = 2131099722;
	public static final int removeExtraLayout = 2131099723;
	public static final int removeExtraImageView = 2131099724;
	public static final int removeExtraTextView = 2131099725;
	public static final int helpLayout = 2131099726;
	public static final int helpImageView = 2131099727;
	public static final int helpTextView = 2131099728;
	public static final int inappLayout = 2131099729;
	public static final int inappTitleTextView = 2131099730;
	public static final int contentsScrollView = 2131099731;
	public static final int bottomLayout = 2131099732;
	public static final int inappPaymentLayout = 2131099733;
	public static final int inappPaymentTitleTextView = 2131099734;
	public static final int inappPaymentButton = 2131099735;
	public static final int inappPaymentTextView = 2131099736;
	public static final int passwordExLayout = 2131099737;
	/**
	 * cancelButton and nextButton (2131099738, 2131099739) are separate constants from
	 * cancel_button and next_button further down (2131099794, 2131099795). The camel-case and
	 * underscore names carry different values and are not interchangeable.
	 */
	public static final int cancelButton = 2131099738;
	public static final int nextButton = 2131099739;
	public static final int pickerLayout = 2131099740;
	public static final int pickerTextView = 2131099741;
	public static final int pickerNextImage = 2131099742;
	public static final int pickerSummaryTextView = 2131099743;
	/**
	 * decorationBackground follows the four-value shape of pattern, pin and password, spanning
	 * 2131099744 to 2131099747.
	 */
	public static final int decorationBackgroundLayout = 2131099744;
	public static final int decorationBackgroundTextView = 2131099745;
	public static final int decorationBackgroundNextImage = 2131099746;
	public static final int decorationBackgroundSummaryTextView = 2131099747;
	/**
	 * visiblePatternSeparator stands alone at 2131099748. visiblePattern and tactileFeedback then
	 * take three values each, and endKeyEnable adds a SummaryTextView for four, ending at
	 * 2131099758.
	 */
	public static final int visiblePatternSeparator = 2131099748;
	public static final int visiblePatternLayout = 2131099749;
	public static final int visiblePatternTextView = 2131099750;
	public static final int visiblePatternButton = 2131099751;
	public static final int tactileFeedbackLayout = 2131099752;
	public static final int tactileFeedbackTextView = 2131099753;
	public static final int tactileFeedbackButton = 2131099754;
	public static final int endKeyEnableLayout = 2131099755;
	public static final int endKeyEnableTextView = 2131099756;
	public static final int endKeyEnableButton = 2131099757;
	public static final int endKeyEnableSummaryTextView = 2131099758;
	public static final int launcherIcon = 2131099759;
	public static final int launcherListView = 2131099760;
	public static final int enableLayout = 2131099761;
	public static final int onOffIcon = 2131099762;
	public static final int onOffTextView = 2131099763;
	public static final int onOffButton = 2131099764;
	/**
	 * settingHelper, homeKey, about and settingLockScreen mix Icon, TextView and NextImage or
	 * Button fields, so the group sizes vary. For example, settingHelper covers 2131099765 to
	 * 2131099768.
	 */
	public static final int settingHelperLayout = 2131099765;
	public static final int settingHelperIcon = 2131099766;
	public static final int settingHelperTextView = 2131099767;
	public static final int settingHelperNextImage = 2131099768;
	public static final int homeKeyLayout = 2131099769;
	public static final int homeKeyIcon = 2131099770;
	public static final int homeKeyTextView = 2131099771;
	public static final int homeKeyButton = 2131099772;
	public static final int selectedLauncherTextView = 2131099773;
	public static final int deviceAdminLayout = 2131099774;
	public static final int devicePolicyManagerTextView = 2131099775;
	public static final int devicePolicyManagerNextImage = 2131099776;
	public static final int settingLockScreenLayout = 2131099777;
	public static final int settingLockScreenIcon = 2131099778;
	public static final int lockScreenSettingTextView = 2131099779;
	public static final int lockScreenSettingNextImage = 2131099780;
	public static final int themeTextView = 2131099781;
	public static final int aboutLayout = 2131099782;
	public static final int aboutIcon = 2131099783;
	public static final int aboutTextView = 2131099784;
	public static final int aboutNextImage = 2131099785;
	public static final int topLayout = 2131099786;
	public static final int seperator = 2131099787;
	public static final int laterButton = 2131099788;
	public static final int contentsLayout = 2131099789;
	public static final int headerText = 2131099790;
	public static final int spacerBottom = 2131099791;
	/**
	 * password_entry (2131099792) and passwordEntry (2131099805) are two different constants, so
	 * choosing the wrong one yields a different id.
	 */
	public static final int password_entry = 2131099792;
	public static final int keyboard = 2131099793;
	public static final int cancel_button = 2131099794;
	public static final int next_button = 2131099795;
	public static final int lockPattern = 2131099796;
	public static final int footerText = 2131099797;
	public static final int footerLeftButton = 2131099798;
	public static final int footerRightButton = 2131099799;
	public static final int contentsTextView = 2131099800;
	public static final int bottomButtonLayout = 2131099801;
	public static final int removeButton = 2131099802;
	public static final int main = 2131099803;
	public static final int enter_password_label = 2131099804;
	public static final int passwordEntry = 2131099805;
	public static final int emergencyCall = 2131099806;
	public static final int root = 2131099807;
	public static final int carrier = 2131099808;
	public static final int emergencyCallText = 2131099809;
	public static final int time = 2131099810;
	public static final int timeDisplay = 2131099811;
	public static final int am_pm = 2131099812;
	public static final int date = 2131099813;
	public static final int statusArea = 2131099814;
	public static final int batteryStatus = 2131099815;
	public static final int nextAlarm = 2131099816;
	public static final int screenLocked = 2131099817;
	public static final int tab_selector = 2131099818;
	public static final int emergencyCallButton = 2131099819;
	public static final int instructions = 2131099820;
	public static final int statusSep = 2131099821;
	public static final int footerNormal = 2131099822;
	/**
	 * emergencyCallAlone at 2131099823 ends the strictly increasing run; several of the following
	 * fields are listed out of numeric order.
	 */
	public static final int emergencyCallAlone = 2131099823;
	/**
	 * emergencyCallTogether takes 2131099826 although it is declared before footerForgotPattern
	 * (2131099824) and forgotPattern (2131099825). divider then resumes at 2131099827.
	 */
	public static final int emergencyCallTogether = 2131099826;
	public static final int footerForgotPattern = 2131099824;
	public static final int forgotPattern = 2131099825;
	public static final int divider = 2131099827;
	/**
	 * viewLayout, closeButton, sendButton and inputEditText are declared with falling values,
	 * 2131099831 down to 2131099828, the reverse of their listing.
	 */
	public static final int viewLayout = 2131099831;
	public static final int closeButton = 2131099830;
	public static final int sendButton = 2131099829;
	public static final int inputEditText = 2131099828;
	/**
	 * messageLayout, deleteLayout and callLayout hold 2131099833, 2131099834 and 2131099832, so
	 * callLayout has the smallest of the three despite being listed last. nameTextView resumes
	 * ascending order at 2131099835.
	 */
	public static final int messageLayout = 2131099833;
	public static final int deleteLayout = 2131099834;
	public static final int callLayout = 2131099832;
	public static final int nameTextView = 2131099835;
	public static final int numberTextView = 2131099836;
	public static final int callLogLayout = 2131099837;
	public static final int typeImageView = 2131099838;
	public static final int dateTextView = 2131099839;
	public static final int durationTextView = 2131099840;
	public static final int nameEditText = 2131099841;
	public static final int phoneTextView = 2131099842;
	public static final int phoneEditText = 2131099843;
	public static final int emailTextView = 2131099844;
	public static final int emailEditText = 2131099845;
	public static final int callButton = 2131099846;
	public static final int messageButton = 2131099847;
	public static final int deleteButton = 2131099848;
	/**
	 * contentLayout jumps from deleteButton's 2131099848 to 2131099850. The skipped value,
	 * 2131099849, belongs to newImageView at the end of the class.
	 */
	public static final int contentLayout = 2131099850;
	public static final int timeTextView = 2131099851;
	public static final int messageOrDurationTextView = 2131099852;
	public static final int messageItemLayout = 2131099853;
	public static final int messageTextView = 2131099854;
	public static final int itemLayout = 2131099855;
	public static final int tabImageView = 2131099856;
	public static final int tabTextView = 2131099857;
	public static final int priceTextView = 2131099858;
	public static final int iconView = 2131099859;
	public static final int completeTextView = 2131099860;
	public static final int textView1 = 2131099861;
	/**
	 * The homeKey and launcher fields on 2131099862 to 2131099869 each come as Title, Contents and
	 * ImageView on adjacent values, with homeKey adding a BottomTextView.
	 */
	public static final int homeKeyTitleTextView = 2131099862;
	public static final int homeKeyContentsTextView = 2131099863;
	public static final int homeKeyImageView = 2131099864;
	public static final int homeKeyBottomTextView = 2131099865;
	public static final int introTextView = 2131099866;
	public static final int launcherTitleTextView = 2131099867;
	public static final int launcherContentsTextView = 2131099868;
	public static final int launcherImageView = 2131099869;
	public static final int bottomTextView = 2131099870;
	public static final int setPasswordTextView = 2131099871;
	/**
	 * mode_normal at 2131099872 is the top of the range, so 2131099873 is the first value above
	 * every listed id.
	 */
	public static final int mode_normal = 2131099872;
	/**
	 * Declared last but numbered 2131099849, between deleteButton (2131099848) and contentLayout
	 * (2131099850), so declaration order does not track value order here.
	 */
	public static final int newImageView = 2131099849;
}
