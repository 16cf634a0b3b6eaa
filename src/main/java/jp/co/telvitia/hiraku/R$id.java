/*
 * Names the int IDs of views, navigation actions and destinations declared in layout and
 * navigation resources. findViewById and view binding look views up by these IDs, and
 * NavController.navigate takes the action_ IDs to move between fragments. An ID only finds a view
 * in a layout that declares it: findViewById returns null when the inflated layout has no view
 * with that ID.
 */
package jp.co.telvitia.hiraku;

/**
 * The fields are plain static ints, not final, so they are not compile-time constants. A switch on
 * View.getId() cannot use them as case labels, and handlers must compare with == in if/else chains
 * instead.
 */
public final class R$id {
    public static int action = 2131296304;
    /**
     * Each action_X_to_Y ID names a navigation action. NavController.navigate succeeds only while
     * the current destination, or the graph around it, defines that action; otherwise the
     * navigation library throws IllegalArgumentException.
     */
    public static int action_categoryMenuFragment_to_contentMenuFragment = 2131296316;
    /**
     * As a global action in its graph, action_global_topMenuFragment can be used from any
     * destination in that graph, not just from one source fragment.
     */
    public static int action_global_topMenuFragment = 2131296321;
    public static int action_historySummaryFragment_to_historyCountFragment = 2131296323;
    public static int action_historySummaryFragment_to_historyDetailFragment = 2131296324;
    /**
     * The _self actions, this one and action_topMenuPageFragment_self, lead to the same fragment
     * type they start from. Navigating with one adds a new instance to the back stack unless the
     * action's options in the graph say otherwise.
     */
    public static int action_stampCardFragment_self = 2131296331;
    public static int action_supporterSettingsFragment_to_contentsSettingsFragment = 2131296332;
    public static int action_topMenuFragment_to_categoryMenuFragment = 2131296334;
    public static int action_topMenuFragment_to_contentMenuFragment = 2131296335;
    public static int action_topMenuFragment_to_historySummaryFragment = 2131296336;
    public static int action_topMenuFragment_to_messageListFragment = 2131296337;
    public static int action_topMenuFragment_to_oshogyoMenuFragment = 2131296338;
    public static int action_topMenuFragment_to_otsutomeMenuFragment = 2131296339;
    public static int action_topMenuFragment_to_supporterSettingsFragment = 2131296340;
    public static int action_topMenuFragment_to_userSettingsFragment = 2131296341;
    public static int action_topMenuPageFragment_self = 2131296342;
    public static int action_userSettingsFragment_to_advancedSettingsFragment = 2131296343;
    public static int action_userSettingsFragment_to_clockFragment = 2131296344;
    /**
     * ak1Label to ak6Label and an1Label to an7Label are separate IDs with no fixed step between
     * them. For example, ak2Label is 2131296351 but ak3Label is 2131296354, a jump of 3. Code that
     * walks the series has to list each field instead of adding an offset.
     */
    public static int ak1Label = 2131296350;
    public static int ak2Label = 2131296351;
    public static int ak3Label = 2131296354;
    public static int ak4Label = 2131296355;
    public static int ak5Label = 2131296356;
    public static int ak6Label = 2131296357;
    public static int an1Label = 2131296364;
    public static int an2Label = 2131296365;
    public static int an3Label = 2131296366;
    public static int an4Label = 2131296367;
    public static int an5Label = 2131296368;
    public static int an6Label = 2131296369;
    public static int an7Label = 2131296370;
    public static int appVersionLabel = 2131296383;
    public static int authorLabel = 2131296388;
    public static int backButton = 2131296395;
    public static int battery = 2131296398;
    public static int bindingDrawableEnd = 2131296402;
    public static int bindingDrawableStart = 2131296403;
    public static int block1End = 2131296404;
    public static int block2End = 2131296405;
    public static int boardBottom = 2131296407;
    public static int boardEnd = 2131296408;
    public static int boardStart = 2131296409;
    public static int boardTop = 2131296410;
    public static int bottomAnchor = 2131296412;
    public static int breakdownLabel = 2131296418;
    public static int breakdownPoint = 2131296419;
    public static int breakdownTitle = 2131296420;
    public static int brightnessLabel = 2131296426;
    public static int buLabel = 2131296427;
    public static int bullet1 = 2131296428;
    public static int button = 2131296429;
    public static int calendarBottom = 2131296432;
    public static int calendarGridTop = 2131296433;
    public static int calendarGridView = 2131296434;
    public static int calendarLeft = 2131296435;
    public static int calendarRight = 2131296436;
    public static int calendarTop = 2131296437;
    /**
     * cameraMethodSpinner, cameraQualitySpinner and cameraTimeSpinner only identify the views; the
     * items a spinner shows must come from an adapter set on it.
     */
    public static int cameraMethodSpinner = 2131296439;
    public static int cameraPreview = 2131296440;
    public static int cameraQualitySpinner = 2131296441;
    public static int cameraQuitButton = 2131296442;
    public static int cameraRecButton = 2131296443;
    public static int cameraSwitchButton = 2131296444;
    public static int cameraTimeSpinner = 2131296445;
    public static int cameraTimeTextView = 2131296446;
    public static int cancelButton = 2131296447;
    public static int categoryAk = 2131296450;
    public static int categoryAn = 2131296451;
    public static int categoryList = 2131296452;
    public static int categoryOther = 2131296454;
    public static int categoryScrollDownButton = 2131296455;
    public static int categoryScrollUpButton = 2131296456;
    public static int center = 2131296457;
    public static int centerGuide = 2131296459;
    public static int centerVertical = 2131296460;
    public static int checkListTitleTextView = 2131296471;
    public static int checkerList = 2131296475;
    public static int clockText = 2131296491;
    public static int clockView = 2131296492;
    public static int close = 2131296494;
    public static int closeButton = 2131296495;
    public static int closeWallpaper = 2131296496;
    public static int codeNumberDescription = 2131296499;
    public static int codeNumberLabel = 2131296501;
    public static int contentList = 2131296507;
    public static int contentsSettingsLabel = 2131296514;
    public static int couponList = 2131296529;
    public static int couponListBottom = 2131296530;
    public static int dailyTextView = 2131296538;
    public static int dateLabel = 2131296541;
    public static int dateTextView = 2131296543;
    public static int dayTextView = 2131296546;
    public static int dayTitleTextView = 2131296547;
    /**
     * delimiter1 to delimiter6 happen to be consecutive (2131296554 to 2131296559), and so are
     * description to description7, but the ak series shows that such spacing does not hold in
     * general.
     */
    public static int delimiter1 = 2131296554;
    public static int delimiter2 = 2131296555;
    public static int delimiter3 = 2131296556;
    public static int delimiter4 = 2131296557;
    public static int delimiter5 = 2131296558;
    public static int delimiter6 = 2131296559;
    public static int description = 2131296562;
    public static int description1 = 2131296563;
    public static int description2 = 2131296564;
    public static int description3 = 2131296565;
    public static int description4 = 2131296566;
    public static int description5 = 2131296567;
    public static int description6 = 2131296568;
    public static int description7 = 2131296569;
    public static int detailBoard = 2131296577;
    public static int deviceNameLabel = 2131296579;
    public static int dialogBottom = 2131296580;
    public static int divider = 2131296596;
    public static int flow = 2131296640;
    public static int footerTop = 2131296642;
    public static int frames = 2131296659;
    /**
     * The weekday IDs, monday to sunday, are spread through the table in alphabetical order of
     * their names, not in weekday order: friday 2131296660 comes before monday 2131296807. An
     * array indexed by day must be built by naming each field.
     */
    public static int friday = 2131296660;
    public static int goLabel = 2131296666;
    public static int guide = 2131296683;
    public static int guideline = 2131296684;
    public static int guidelineTrophyEnd = 2131296685;
    public static int guidelineTrophyStart = 2131296686;
    public static int header = 2131296687;
    public static int headerBottom = 2131296688;
    public static int headerGuide = 2131296689;
    public static int historyLabel = 2131296696;
    public static int horizontalBarrier = 2131296702;
    public static int horizontalGuideline = 2131296703;
    public static int inputEnd = 2131296720;
    public static int itemList = 2131296729;
    public static int labelEnd = 2131296734;
    public static int lastUpdateLabel = 2131296742;
    public static int left = 2131296744;
    public static int leftHorizontalBarrier = 2131296745;
    public static int list = 2131296751;
    public static int listDate = 2131296752;
    public static int listEnd = 2131296753;
    public static int listLabel = 2131296754;
    public static int listPoint = 2131296756;
    public static int listTitle = 2131296757;
    public static int listView = 2131296758;
    public static int listViewTop = 2131296759;
    public static int lockView = 2131296768;
    public static int mainArea = 2131296770;
    public static int mainStart = 2131296771;
    public static int marker = 2131296773;
    public static int message = 2131296798;
    public static int messageList = 2131296799;
    public static int modeLabel = 2131296806;
    public static int monday = 2131296807;
    public static int monthTextView = 2131296809;
    public static int nameLabel = 2131296842;
    /**
     * nav_host_fragment is the container ID by which a NavController is commonly found, for
     * example with Navigation.findNavController(activity, R$id.nav_host_fragment).
     */
    public static int nav_host_fragment = 2131296844;
    public static int needUpdateDivider = 2131296852;
    public static int needUpdateHeader = 2131296853;
    public static int needUpdateMessage = 2131296854;
    public static int noRewardDescription1 = 2131296864;
    public static int noRewardDescription2 = 2131296865;
    public static int noRewardDescription3 = 2131296866;
    public static int noShowCheckBox = 2131296868;
    public static int oldDescription = 2131296881;
    public static int oldDescriptionBox = 2131296882;
    public static int oldDescriptionImage = 2131296883;
    public static int oldDescriptionText = 2131296884;
    public static int oldDescriptionTitle = 2131296885;
    public static int otLabel = 2131296899;
    public static int otherLabel = 2131296900;
    public static int otsutomeTitle = 2131296906;
    public static int over_widget = 2131296909;
    public static int passwordLabel = 2131296918;
    public static int pin = 2131296924;
    public static int playButton = 2131296925;
    public static int pointBottom = 2131296929;
    public static int pointBreakdown = 2131296930;
    public static int pointEnd = 2131296931;
    public static int pointHistory = 2131296932;
    public static int popupBackground = 2131296934;
    public static int productButtons = 2131296944;
    public static int productCheckedList = 2131296945;
    public static int productLabel = 2131296946;
    public static int productList = 2131296947;
    public static int readButton = 2131296971;
    public static int recentContentEnd = 2131296975;
    public static int recentHistoryLabel = 2131296982;
    public static int rewardPointUnit = 2131297000;
    public static int right = 2131297002;
    public static int rightHorizontalBarrier = 2131297003;
    public static int saturday = 2131297014;
    public static int scanButton = 2131297020;
    public static int scoreUnderlineMargin = 2131297024;
    public static int scrollDownButton = 2131297027;
    public static int scrollUpButton = 2131297030;
    public static int secondDisplayNo = 2131297044;
    public static int secondDisplayYes = 2131297045;
    public static int separator = 2131297058;
    public static int settingButton = 2131297060;
    public static int settingDate = 2131297061;
    public static int setupDescription = 2131297062;
    public static int shelf = 2131297065;
    public static int shelfBase = 2131297066;
    public static int smLabel = 2131297080;
    public static int speedButtons = 2131297092;
    public static int stampImageView = 2131297114;
    /**
     * When a RadioGroup with ID stampRadioGroup contains these buttons, getCheckedRadioButtonId
     * returns one of their IDs, or -1 when none is checked, so a handler must cover that -1 case
     * too.
     */
    public static int stampMaruRadioButton = 2131297115;
    public static int stampRadioGroup = 2131297116;
    public static int stampTablinRadioButton = 2131297117;
    public static int subHeader = 2131297135;
    public static int subHeaderDivider = 2131297136;
    public static int subHeaderGuide = 2131297137;
    public static int sunday = 2131297140;
    public static int switchedDescription = 2131297146;
    public static int tabletLabel = 2131297150;
    public static int tabletNumberDescription = 2131297152;
    public static int tabletNumberInputBlock = 2131297154;
    public static int tabletNumberLabel = 2131297155;
    public static int tabletNumberPrefix = 2131297156;
    public static int targetLabel = 2131297172;
    public static int textView = 2131297184;
    public static int thursday = 2131297196;
    public static int title = 2131297198;
    /**
     * topMenuFragment is a destination ID rather than an action. navigate accepts it as well, and
     * popBackStack(R$id.topMenuFragment, inclusive) uses it to unwind the back stack to that
     * destination.
     */
    public static int topMenuFragment = 2131297214;
    public static int topSpace = 2131297217;
    public static int totalPointLabel = 2131297219;
    public static int totalPointUnit = 2131297220;
    public static int totalPriceUnit = 2131297223;
    public static int trophyImageView = 2131297237;
    public static int tuesday = 2131297238;
    public static int updateButtons = 2131297248;
    public static int updateInitialMessage = 2131297249;
    public static int verticalBarrier = 2131297258;
    public static int verticalFlow1 = 2131297259;
    public static int verticalFlow2 = 2131297260;
    public static int verticalGuideline = 2131297261;
    public static int volumeLabel = 2131297277;
    public static int wednesday = 2131297280;
    public static int weekTextView = 2131297281;
    public static int wrapper = 2131297290;
    public static int zxing_barcode_scanner = 2131297295;
}
