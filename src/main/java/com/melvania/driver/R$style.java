/*
 * Holds int identifiers, one per named theme, widget style or text appearance, as public static
 * final fields of a final class that cannot be instantiated, so callers only ever read its static
 * fields. Every field is set from a literal, which makes it a compile-time constant: the compiler
 * copies the number into each class that reads it, and that read neither loads nor initialises
 * this class. The values rise from 2131820544 on the first field to 2131821408 on the last.
 * Declaration order and numeric order part ways wherever a name has underscore-joined variants, as
 * the comments below trace. No method, shared state or call order is involved.
 */
package com.melvania.driver;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated from outside, so it serves purely as a namespace for the constants. Nothing here
 * runs at class initialisation beyond assigning literals, so reading a field has no side effect.
 */
public final class R$style {
    /**
     * Each field is a constant variable under Java rules, so a changed value reaches only callers
     * that are recompiled; a class built against 2131820544 keeps that number even after this line
     * changes. The same rule lets these fields serve as case labels in a switch, where two fields
     * holding one value would be rejected as duplicate labels.
     */
    public static final int AirportQueue = 2131820544;
    /**
     * AirportQueue_Title takes 2131820545, one more than AirportQueue at 2131820544, which shows
     * the basic pattern: a name is numbered first and its underscore-joined variants follow it in
     * consecutive numbers.
     */
    public static final int AirportQueue_Title = 2131820545;
    public static final int AlertDialog_AppCompat = 2131820546;
    public static final int AlertDialog_AppCompat_Light = 2131820547;
    public static final int Animation_AppCompat_Dialog = 2131820548;
    public static final int Animation_AppCompat_DropDownUp = 2131820549;
    public static final int Animation_AppCompat_Tooltip = 2131820550;
    public static final int Animation_Design_BottomSheetDialog = 2131820551;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 2131820552;
    public static final int AppTheme = 2131820553;
    public static final int AppTheme_MaterialComponents_TorvelixBottomDialog = 2131820554;
    public static final int AppTheme_NoActionBar = 2131820555;
    /**
     * Among the AppTheme variants the numbering follows character order with capitals before lower
     * case: MaterialComponents at 2131820554 and NoActionBar at 2131820555 come before dialog at
     * 2131820556 because M and N sort before d. AppTheme_dialog_web then takes 2131820557, since
     * it extends the dialog name.
     */
    public static final int AppTheme_dialog = 2131820556;
    public static final int AppTheme_dialog_web = 2131820557;
    public static final int AreaExplanation = 2131820558;
    public static final int AreaTitle = 2131820559;
    public static final int AttachmentIcon = 2131820560;
    public static final int Badge = 2131820561;
    /**
     * BadgeLabel is declared right after Badge but numbered 2131820565, after the three Badge_
     * variants at 2131820562 to 2131820564. The numbering places the underscore before any letter,
     * so Badge_Green, Badge_Highlight and Badge_Informational all come ahead of BadgeLabel. Code
     * must not assume that neighbouring declarations hold neighbouring values.
     */
    public static final int BadgeLabel = 2131820565;
    public static final int Badge_Green = 2131820562;
    public static final int Badge_Highlight = 2131820563;
    public static final int Badge_Informational = 2131820564;
    public static final int Base_AlertDialog_AppCompat = 2131820566;
    public static final int Base_AlertDialog_AppCompat_Light = 2131820567;
    public static final int Base_Animation_AppCompat_Dialog = 2131820568;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131820569;
    public static final int Base_Animation_AppCompat_Tooltip = 2131820570;
    public static final int Base_CardView = 2131820571;
    public static final int Base_DialogWindowTitle_AppCompat = 2131820572;
    /**
     * Base_DialogWindowTitleBackground_AppCompat takes 2131820573, right after
     * Base_DialogWindowTitle_AppCompat at 2131820572. The underscore after Title sorts ahead of
     * the B of Background, the same rule that puts BadgeLabel after the Badge_ names.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131820573;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2131820574;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2131820575;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2131820576;
    public static final int Base_TextAppearance_AppCompat = 2131820577;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131820578;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131820579;
    public static final int Base_TextAppearance_AppCompat_Button = 2131820580;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131820581;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131820582;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131820583;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131820584;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131820585;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131820586;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131820587;
    public static final int Base_TextAppearance_AppCompat_Large = 2131820588;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131820589;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131820590;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131820591;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131820592;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131820593;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131820594;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131820595;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131820596;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131820597;
    public static final int Base_TextAppearance_AppCompat_Small = 2131820598;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131820599;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131820600;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131820601;
    public static final int Base_TextAppearance_AppCompat_Title = 2131820602;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131820603;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2131820604;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131820605;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131820606;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131820607;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131820608;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131820609;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131820610;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131820611;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131820612;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131820613;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131820614;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131820615;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131820616;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131820617;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131820618;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131820619;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131820620;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131820621;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 2131820622;
    public static final int Base_TextAppearance_MaterialComponents_Button = 2131820623;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2131820624;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2131820625;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131820626;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131820627;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131820628;
    public static final int Base_Theme_AppCompat = 2131820629;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131820630;
    public static final int Base_Theme_AppCompat_Dialog = 2131820631;
    /**
     * Base_Theme_AppCompat_DialogWhenLarge is 2131820635, while the three Dialog_ variants
     * declared beneath it take 2131820632 to 2131820634. The numbering runs Dialog at 2131820631,
     * then Dialog_Alert, Dialog_FixedSize and Dialog_MinWidth, and only then DialogWhenLarge.
     * Reading these declarations top to bottom therefore jumps from 631 to 635 and back to 632.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131820635;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131820632;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131820633;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131820634;
    public static final int Base_Theme_AppCompat_Light = 2131820636;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131820637;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131820638;
    /**
     * The Light dialog group has the same shape: Light_Dialog at 2131820638, its Alert, FixedSize
     * and MinWidth variants at 2131820639 to 2131820641, and Light_DialogWhenLarge last at
     * 2131820642, four past Light_Dialog.
     */
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131820642;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131820639;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131820640;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131820641;
    public static final int Base_Theme_MaterialComponents = 2131820643;
    public static final int Base_Theme_MaterialComponents_Bridge = 2131820644;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 2131820645;
    public static final int Base_Theme_MaterialComponents_Dialog = 2131820646;
    /**
     * The MaterialComponents dialog group adds a Bridge variant. Dialog is 2131820646, and Alert,
     * Bridge, FixedSize and MinWidth fill 2131820647 to 2131820650, so DialogWhenLarge lands at
     * 2131820651, five past Dialog instead of four as in the AppCompat groups above.
     */
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131820651;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131820647;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2131820648;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131820649;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131820650;
    public static final int Base_Theme_MaterialComponents_Light = 2131820652;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131820653;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131820654;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131820655;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131820656;
    /**
     * The Light MaterialComponents dialog group mirrors the previous one: Light_Dialog at
     * 2131820656, four variants at 2131820657 to 2131820660, and Light_DialogWhenLarge at
     * 2131820661, again a gap of five.
     */
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131820661;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131820657;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2131820658;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131820659;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131820660;
    public static final int Base_ThemeOverlay_AppCompat = 2131820662;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131820663;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131820664;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131820665;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131820666;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131820667;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131820668;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131820669;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131820670;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131820671;
    /**
     * The Base_V14 ThemeOverlay names are declared before the Base_V14_Theme_ names but numbered
     * after them. The nine Theme_ names run from 2131820672 to 2131820680, so the three overlays
     * take 2131820681 to 2131820683. The separator rule is the cause again: Theme followed by an
     * underscore is placed before ThemeOverlay.
     */
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131820681;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131820682;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131820683;
    public static final int Base_V14_Theme_MaterialComponents = 2131820672;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131820673;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131820674;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2131820675;
    public static final int Base_V14_Theme_MaterialComponents_Light = 2131820676;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131820677;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131820678;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131820679;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2131820680;
    /**
     * The Base_V21 names repeat that split on a smaller scale: four Theme_ names at 2131820684 to
     * 2131820687, then the single ThemeOverlay name at 2131820688.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131820688;
    public static final int Base_V21_Theme_AppCompat = 2131820684;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131820685;
    public static final int Base_V21_Theme_AppCompat_Light = 2131820686;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131820687;
    public static final int Base_V22_Theme_AppCompat = 2131820689;
    public static final int Base_V22_Theme_AppCompat_Light = 2131820690;
    public static final int Base_V23_Theme_AppCompat = 2131820691;
    public static final int Base_V23_Theme_AppCompat_Light = 2131820692;
    /**
     * Version segments compare character by character, not as numbers, so V26 at 2131820693 to
     * 2131820695 and V28 at 2131820696 and 2131820697 come before V7, which starts at 2131820698
     * because the character 7 sorts after 2. A lookup that assumed numeric version order would
     * land in the wrong place.
     */
    public static final int Base_V26_Theme_AppCompat = 2131820693;
    public static final int Base_V26_Theme_AppCompat_Light = 2131820694;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2131820695;
    public static final int Base_V28_Theme_AppCompat = 2131820696;
    public static final int Base_V28_Theme_AppCompat_Light = 2131820697;
    /**
     * Base_V7_ThemeOverlay_AppCompat_Dialog holds 2131820702, after the four Base_V7_Theme_ names
     * at 2131820698 to 2131820701, following the same Theme-before-ThemeOverlay split seen for V14
     * and V21.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131820702;
    public static final int Base_V7_Theme_AppCompat = 2131820698;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131820699;
    public static final int Base_V7_Theme_AppCompat_Light = 2131820700;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131820701;
    /**
     * The V7 Widget names continue at 2131820703 to 2131820705, and
     * Base_Widget_AppCompat_ActionBar picks up at 2131820706. The whole Base_V run from 2131820672
     * through 2131820705 has no gap, so a new name inserted anywhere in it would shift every later
     * value.
     */
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131820703;
    public static final int Base_V7_Widget_AppCompat_EditText = 2131820704;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 2131820705;
    public static final int Base_Widget_AppCompat_ActionBar = 2131820706;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131820707;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131820708;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131820709;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131820710;
    public static final int Base_Widget_AppCompat_ActionButton = 2131820711;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131820712;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131820713;
    public static final int Base_Widget_AppCompat_ActionMode = 2131820714;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131820715;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131820716;
    public static final int Base_Widget_AppCompat_Button = 2131820717;
    /**
     * Base_Widget_AppCompat_ButtonBar is declared among the Button_ names but numbered 2131820723.
     * Button is 2131820717, its five Button_ variants fill 2131820718 to 2131820722, and only then
     * come ButtonBar and ButtonBar_AlertDialog at 2131820723 and 2131820724.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 2131820723;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131820724;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131820718;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131820719;
    /**
     * Base_Widget_AppCompat_Button_ButtonBar_AlertDialog at 2131820720 and
     * Base_Widget_AppCompat_ButtonBar_AlertDialog at 2131820724 are separate constants whose names
     * differ by one underscore. Choosing the wrong one compiles without complaint but yields a
     * value four apart.
     */
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131820720;
    public static final int Base_Widget_AppCompat_Button_Colored = 2131820721;
    public static final int Base_Widget_AppCompat_Button_Small = 2131820722;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131820725;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131820726;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131820727;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131820728;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131820729;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131820730;
    public static final int Base_Widget_AppCompat_EditText = 2131820731;
    public static final int Base_Widget_AppCompat_ImageButton = 2131820732;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131820733;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131820734;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131820735;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131820736;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131820737;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131820738;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131820739;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131820740;
    public static final int Base_Widget_AppCompat_ListMenuView = 2131820741;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131820742;
    public static final int Base_Widget_AppCompat_ListView = 2131820743;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131820744;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131820745;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131820746;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131820747;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131820748;
    public static final int Base_Widget_AppCompat_ProgressBar = 2131820749;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131820750;
    public static final int Base_Widget_AppCompat_RatingBar = 2131820751;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131820752;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2131820753;
    public static final int Base_Widget_AppCompat_SearchView = 2131820754;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131820755;
    public static final int Base_Widget_AppCompat_SeekBar = 2131820756;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131820757;
    public static final int Base_Widget_AppCompat_Spinner = 2131820758;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131820759;
    public static final int Base_Widget_AppCompat_TextView = 2131820760;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131820761;
    public static final int Base_Widget_AppCompat_Toolbar = 2131820762;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131820763;
    public static final int Base_Widget_Design_TabLayout = 2131820764;
    /**
     * The Base_Widget names end with the MaterialComponents group at 2131820765 to 2131820774, and
     * Bubble_TextAppearance_Dark continues directly at 2131820775. The numbering leaves no spare
     * values between prefixes.
     */
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2131820765;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 2131820766;
    public static final int Base_Widget_MaterialComponents_Chip = 2131820767;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 2131820768;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2131820769;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131820770;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2131820771;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131820772;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131820773;
    public static final int Base_Widget_MaterialComponents_TextView = 2131820774;
    public static final int Bubble_TextAppearance_Dark = 2131820775;
    public static final int Bubble_TextAppearance_Light = 2131820776;
    public static final int ButtonMenu = 2131820777;
    public static final int CardView = 2131820778;
    public static final int CardView_Dark = 2131820779;
    public static final int CardView_Light = 2131820780;
    public static final int CircularProgress = 2131820781;
    public static final int ClusterIcon_TextAppearance = 2131820782;
    public static final int DefaultButton = 2131820783;
    public static final int DefaultButton_Transparent = 2131820784;
    public static final int DefaultRoundedImage = 2131820785;
    public static final int Dialog = 2131820786;
    /**
     * Dialog holds 2131820786 and its eleven Dialog_ variants fill 2131820787 to 2131820797, so
     * DialogBullet, DialogContainer and DialogContent, declared before them, land at 2131820798 to
     * 2131820800. Dialog_Bullet at 2131820790 and DialogBullet at 2131820798 are distinct
     * constants eight apart, told apart only by the underscore.
     */
    public static final int DialogBullet = 2131820798;
    public static final int DialogContainer = 2131820799;
    public static final int DialogContent = 2131820800;
    public static final int Dialog_AirportTable = 2131820787;
    public static final int Dialog_AirportTable_Value = 2131820788;
    public static final int Dialog_Alert = 2131820789;
    public static final int Dialog_Bullet = 2131820790;
    public static final int Dialog_Bullet_Subtitle = 2131820791;
    public static final int Dialog_Content = 2131820792;
    public static final int Dialog_Headline = 2131820793;
    public static final int Dialog_Title = 2131820794;
    public static final int Dialog_Title_WebView = 2131820795;
    public static final int Dialog_WaitTime = 2131820796;
    public static final int Dialog_Warning = 2131820797;
    public static final int DrawerArrowStyle = 2131820801;
    /**
     * DriverInfo at 2131820802 is followed by its Gray, Highlighted and Sub variants at 2131820803
     * to 2131820805, ordered by their first letters G, H and S.
     */
    public static final int DriverInfo = 2131820802;
    public static final int DriverInfo_Gray = 2131820803;
    public static final int DriverInfo_Highlighted = 2131820804;
    public static final int DriverInfo_Sub = 2131820805;
    public static final int EarningBlock = 2131820806;
    public static final int EarningRidesCommissionBadge = 2131820807;
    /**
     * EarningRidesHistoryText at 2131820808 precedes its Medium and Small variants at 2131820809
     * and 2131820810, and EmptyTheme follows at 2131820811, so each base name sits directly before
     * its own variants.
     */
    public static final int EarningRidesHistoryText = 2131820808;
    public static final int EarningRidesHistoryText_Medium = 2131820809;
    public static final int EarningRidesHistoryText_Small = 2131820810;
    public static final int EmptyTheme = 2131820811;
    public static final int IbFrActionBar = 2131820812;
    public static final int IbFrAddCommentEditText = 2131820813;
    public static final int IbFrAppTheme = 2131820814;
    public static final int IbFrAppTheme_NoActionBar = 2131820815;
    public static final int IbFrDark = 2131820816;
    public static final int IbFrFeatureStatus = 2131820817;
    public static final int IbFrLight = 2131820818;
    public static final int IbFrPopupMenuOverlapAnchorDark = 2131820819;
    public static final int IbFrPopupMenuOverlapAnchorLight = 2131820820;
    public static final int IbFrToolbarContainer = 2131820821;
    public static final int IbFrToolbarVoteButton = 2131820822;
    /**
     * The names sharing this prefix form one unbroken run from 2131820823 to 2131820866, ordered
     * by the character rule, so names beginning with Bottom come before those beginning with Bugs,
     * Chats or Dialog.
     */
    public static final int InstabugAnnotationColorIconContainer = 2131820823;
    public static final int InstabugAnnotationColorIconImage = 2131820824;
    public static final int InstabugAnnotationContainer = 2131820825;
    public static final int InstabugBaseContainer = 2131820826;
    public static final int InstabugBaseText = 2131820827;
    public static final int InstabugBaseToolbarContainer = 2131820828;
    public static final int InstabugBorderlessDialog = 2131820829;
    public static final int InstabugBottomBarContainer = 2131820830;
    public static final int InstabugBottomSheetContainer = 2131820831;
    public static final int InstabugBottomSheetItemBaseImage = 2131820832;
    public static final int InstabugBottomSheetItemContainer = 2131820833;
    public static final int InstabugBottomSheetItemImage = 2131820834;
    public static final int InstabugBottomSheetItemText = 2131820835;
    public static final int InstabugBugReportingDark = 2131820836;
    public static final int InstabugBugReportingLight = 2131820837;
    public static final int InstabugChatsItemContainer = 2131820838;
    public static final int InstabugDialogAnimation = 2131820839;
    public static final int InstabugDialogButton = 2131820840;
    public static final int InstabugDialogButtonText = 2131820841;
    public static final int InstabugDialogComposeMessageContainer = 2131820842;
    public static final int InstabugDialogContainer = 2131820843;
    public static final int InstabugDialogItemBaseImage = 2131820844;
    public static final int InstabugDialogItemContainer = 2131820845;
    public static final int InstabugDialogItemImage = 2131820846;
    public static final int InstabugDialogItemText = 2131820847;
    public static final int InstabugDialogStyle = 2131820848;
    public static final int InstabugDialogToolbarContainer = 2131820849;
    public static final int InstabugEditTextStyle = 2131820850;
    public static final int InstabugImageButton = 2131820851;
    public static final int InstabugNotificationCountIcon = 2131820852;
    public static final int InstabugSdkTheme = 2131820853;
    /**
     * The SdkTheme variants nest two levels: Base_Dark and Base_Light at 2131820854 and 2131820855
     * come before the plain Dark and Light variants at 2131820856 and 2131820857, because B sorts
     * before D and L.
     */
    public static final int InstabugSdkTheme_Base_Dark = 2131820854;
    public static final int InstabugSdkTheme_Base_Light = 2131820855;
    public static final int InstabugSdkTheme_Dark = 2131820856;
    public static final int InstabugSdkTheme_Light = 2131820857;
    public static final int InstabugSurveyDark = 2131820858;
    public static final int InstabugSurveyDialogQuestion = 2131820859;
    public static final int InstabugSurveyEditText = 2131820860;
    public static final int InstabugSurveyLight = 2131820861;
    public static final int InstabugText = 2131820862;
    public static final int InstabugToolbarTitle = 2131820863;
    public static final int InstabugTopDialogButton = 2131820864;
    public static final int InstabugTranslucentSdkTheme = 2131820865;
    public static final int InstabugUnreadMessagesCountIcon = 2131820866;
    public static final int TorvelixBottomDialogAnimation = 2131820867;
    public static final int TorvelixNotificationDialogText = 2131820868;
    /**
     * The NotificationDialogText variants Description, Label and Line take 2131820869 to
     * 2131820871 in character order; Label precedes Line because a sorts before i.
     */
    public static final int TorvelixNotificationDialogText_Description = 2131820869;
    public static final int TorvelixNotificationDialogText_Label = 2131820870;
    public static final int TorvelixNotificationDialogText_Line = 2131820871;
    public static final int KooltipDark = 2131820872;
    public static final int KooltipLight = 2131820873;
    public static final int Kronos = 2131820874;
    public static final int ListButton = 2131820875;
    /**
     * ListButton_Scary at 2131820876 sits between ListButton at 2131820875 and LoadingButton at
     * 2131820877, and LoadingButton_Inverse then takes 2131820878.
     */
    public static final int ListButton_Scary = 2131820876;
    public static final int LoadingButton = 2131820877;
    public static final int LoadingButton_Inverse = 2131820878;
    public static final int MapBannerText = 2131820879;
    public static final int MapIndicationsWaitingText = 2131820880;
    public static final int MapIndicationsWaitingText_Bold = 2131820881;
    /**
     * Variants can chain: MapIndicationsWaitingText is 2131820880, its Bold variant 2131820881,
     * and Bold_Red 2131820882. A nested variant follows its parent directly, so the numbering
     * walks each branch to its end before the next sibling.
     */
    public static final int MapIndicationsWaitingText_Bold_Red = 2131820882;
    public static final int MapOptionFab = 2131820883;
    public static final int MapOptionFab_Small = 2131820884;
    public static final int MapOptionPanelText = 2131820885;
    public static final int MapRedLabel = 2131820886;
    public static final int MapRedLabel_Small = 2131820887;
    public static final int MapWhiteLabel = 2131820888;
    public static final int MapWhiteLabel_Big = 2131820889;
    public static final int MaterialAlertDialog_MaterialComponents = 2131820890;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2131820891;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2131820892;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2131820893;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2131820894;
    /**
     * Each MaterialAlertDialog Title_ name is followed directly by its CenterStacked form: Icon at
     * 2131820894 and 2131820895, Panel at 2131820896 and 2131820897, Text at 2131820898 and
     * 2131820899.
     */
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2131820895;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2131820896;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2131820897;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2131820898;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2131820899;
    public static final int NavigationButton = 2131820900;
    public static final int NumberRounded = 2131820901;
    /**
     * NumberRounded branches the same way: the base at 2131820901, LightOuterLined and its Small
     * form at 2131820902 and 2131820903, then Red and its Small form at 2131820904 and 2131820905.
     */
    public static final int NumberRounded_LightOuterLined = 2131820902;
    public static final int NumberRounded_LightOuterLined_Small = 2131820903;
    public static final int NumberRounded_Red = 2131820904;
    public static final int NumberRounded_Red_Small = 2131820905;
    public static final int OfferAddressText = 2131820906;
    public static final int OnboardingAlertDialog = 2131820907;
    public static final int Platform_AppCompat = 2131820908;
    public static final int Platform_AppCompat_Light = 2131820909;
    public static final int Platform_MaterialComponents = 2131820910;
    public static final int Platform_MaterialComponents_Dialog = 2131820911;
    public static final int Platform_MaterialComponents_Light = 2131820912;
    public static final int Platform_MaterialComponents_Light_Dialog = 2131820913;
    public static final int Platform_ThemeOverlay_AppCompat = 2131820914;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131820915;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131820916;
    public static final int Platform_V21_AppCompat = 2131820917;
    public static final int Platform_V21_AppCompat_Light = 2131820918;
    public static final int Platform_V25_AppCompat = 2131820919;
    public static final int Platform_V25_AppCompat_Light = 2131820920;
    public static final int Platform_Widget_AppCompat_Spinner = 2131820921;
    public static final int PositiveButtonStyle = 2131820922;
    public static final int PriceDetails = 2131820923;
    public static final int RadioGroupPagination = 2131820924;
    public static final int RawButton = 2131820925;
    public static final int RawButton_Faded = 2131820926;
    public static final int RawButton_Green = 2131820927;
    /**
     * RawButton_Green_Large at 2131820928 comes between RawButton_Green at 2131820927 and
     * RawButton_Grey at 2131820929, and RawButton_LightOuterlined_Round at 2131820931 likewise
     * precedes RawButton_Login at 2131820932.
     */
    public static final int RawButton_Green_Large = 2131820928;
    public static final int RawButton_Grey = 2131820929;
    public static final int RawButton_LightOuterlined = 2131820930;
    public static final int RawButton_LightOuterlined_Round = 2131820931;
    public static final int RawButton_Login = 2131820932;
    public static final int RawButton_NavyOuterlined = 2131820933;
    public static final int RawButton_Red = 2131820934;
    public static final int ReferredItem = 2131820935;
    public static final int ReferredItem_Label = 2131820936;
    public static final int ReferredItem_Value = 2131820937;
    /**
     * ReferredItem_Value_Strong at 2131820938 closes the ReferredItem branch that began at
     * 2131820935 with the base name, then Label and Value.
     */
    public static final int ReferredItem_Value_Strong = 2131820938;
    public static final int RegisterText = 2131820939;
    public static final int RideDetailsRedLabel = 2131820940;
    public static final int RideDetailsWhiteLabel = 2131820941;
    public static final int RideDetailsWhiteLabel_Big = 2131820942;
    public static final int RideDrawerText = 2131820943;
    public static final int RideDrawerText_Subtitle = 2131820944;
    public static final int RideDrawerText_Title = 2131820945;
    public static final int RoundedRectangle = 2131820946;
    /**
     * RoundedRectangleItem is declared before RoundedRectangle_Navy but numbered after it,
     * 2131820948 against 2131820947, the same separator rule that reorders BadgeLabel.
     */
    public static final int RoundedRectangleItem = 2131820948;
    public static final int RoundedRectangle_Navy = 2131820947;
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131820949;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131820950;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131820951;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131820952;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131820953;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131820954;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131820955;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131820956;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131820957;
    /**
     * RtlOverlay_Widget_AppCompat_SearchView_MagIcon is declared before the Search_DropDown names
     * but numbered 2131820963, after them. The five Search_DropDown names take 2131820958 to
     * 2131820962, since the underscore after Search sorts before the V of SearchView.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131820963;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131820958;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131820959;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131820960;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131820961;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131820962;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131820964;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131820965;
    public static final int SelectCarSearchView = 2131820966;
    public static final int Separator = 2131820967;
    public static final int Separator_Horizontal = 2131820968;
    public static final int SettingsSectionTitle = 2131820969;
    public static final int ShapeAppearance_MaterialComponents = 2131820970;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2131820971;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2131820972;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2131820973;
    public static final int ShapeAppearance_MaterialComponents_Test = 2131820974;
    /**
     * Here declaration order and numbering agree: the five ShapeAppearance_ names at 2131820970 to
     * 2131820974 come before ShapeAppearanceOverlay at 2131820975. Declaration order follows no
     * single rule that matches the numbers, so only the values themselves should be relied on.
     */
    public static final int ShapeAppearanceOverlay = 2131820975;
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2131820976;
    public static final int ShapeAppearanceOverlay_BottomRightCut = 2131820977;
    public static final int ShapeAppearanceOverlay_Cut = 2131820978;
    public static final int ShapeAppearanceOverlay_DifferentCornerSize = 2131820979;
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2131820980;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2131820981;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2131820982;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2131820983;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131820984;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2131820985;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2131820986;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2131820987;
    public static final int ShapeAppearanceOverlay_TopLeftCut = 2131820988;
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2131820989;
    public static final int SimpleFormEdit = 2131820990;
    public static final int SimpleFormTextInputEdit = 2131820991;
    public static final int SimpleFormTextInputHint = 2131820992;
    public static final int SimpleFormTextInputLayout = 2131820993;
    /**
     * SimpleFormTextInputLayout at 2131820993 is followed by its BottomRounded, Rounded and
     * TopRounded variants at 2131820994 to 2131820996, ordered by their first letters B, R and T.
     */
    public static final int SimpleFormTextInputLayout_BottomRounded = 2131820994;
    public static final int SimpleFormTextInputLayout_Rounded = 2131820995;
    public static final int SimpleFormTextInputLayout_TopRounded = 2131820996;
    public static final int StatsDayLabel = 2131820997;
    public static final int StatsDayLabel_Value = 2131820998;
    public static final int StatsDayLabel_Value_Big = 2131820999;
    /**
     * StatsLabel takes 2131821000, one past StatsDayLabel_Value_Big at 2131820999; the decimal
     * carry means nothing, and the run continues without a gap.
     */
    public static final int StatsLabel = 2131821000;
    public static final int StatsLabel_Amount = 2131821001;
    public static final int StatsLabel_Rides = 2131821002;
    public static final int StatsLabel_Rides_Big = 2131821003;
    public static final int SwipeButton = 2131821004;
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131821005;
    public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2131821006;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2131821007;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2131821008;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131821009;
    /**
     * TestStyleWithLineHeight takes 2131821010, after the five Test_ names at 2131821005 to
     * 2131821009, because Test followed by an underscore is placed before TestStyle; the remaining
     * Test names run on to 2131821015.
     */
    public static final int TestStyleWithLineHeight = 2131821010;
    public static final int TestStyleWithLineHeightAppearance = 2131821011;
    public static final int TestStyleWithThemeLineHeightAttribute = 2131821012;
    public static final int TestStyleWithoutLineHeight = 2131821013;
    public static final int TestThemeWithLineHeight = 2131821014;
    public static final int TestThemeWithLineHeightDisabled = 2131821015;
    public static final int TextAppearance_App_Badge = 2131821016;
    public static final int TextAppearance_App_Button = 2131821017;
    /**
     * TextAppearance_AppCompat is 2131821018, after TextAppearance_App_Badge and
     * TextAppearance_App_Button at 2131821016 and 2131821017, since the underscore after App sorts
     * before the C of AppCompat.
     */
    public static final int TextAppearance_AppCompat = 2131821018;
    public static final int TextAppearance_AppCompat_Body1 = 2131821019;
    public static final int TextAppearance_AppCompat_Body2 = 2131821020;
    public static final int TextAppearance_AppCompat_Button = 2131821021;
    public static final int TextAppearance_AppCompat_Caption = 2131821022;
    public static final int TextAppearance_AppCompat_Display1 = 2131821023;
    public static final int TextAppearance_AppCompat_Display2 = 2131821024;
    public static final int TextAppearance_AppCompat_Display3 = 2131821025;
    public static final int TextAppearance_AppCompat_Display4 = 2131821026;
    public static final int TextAppearance_AppCompat_Headline = 2131821027;
    public static final int TextAppearance_AppCompat_Inverse = 2131821028;
    public static final int TextAppearance_AppCompat_Large = 2131821029;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131821030;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131821031;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131821032;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131821033;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131821034;
    public static final int TextAppearance_AppCompat_Medium = 2131821035;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131821036;
    public static final int TextAppearance_AppCompat_Menu = 2131821037;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131821038;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131821039;
    public static final int TextAppearance_AppCompat_Small = 2131821040;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131821041;
    public static final int TextAppearance_AppCompat_Subhead = 2131821042;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131821043;
    public static final int TextAppearance_AppCompat_Title = 2131821044;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131821045;
    public static final int TextAppearance_AppCompat_Tooltip = 2131821046;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131821047;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131821048;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131821049;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131821050;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131821051;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131821052;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131821053;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131821054;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131821055;
    public static final int TextAppearance_AppCompat_Widget_Button = 2131821056;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131821057;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131821058;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131821059;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131821060;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131821061;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131821062;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131821063;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131821064;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131821065;
    public static final int TextAppearance_Compat_Notification = 2131821066;
    /**
     * Each notification text name is followed by its Media form: Info at 2131821067 and Info_Media
     * at 2131821068, Line2 at 2131821069 and Line2_Media at 2131821070, and so on to Title_Media
     * at 2131821075.
     */
    public static final int TextAppearance_Compat_Notification_Info = 2131821067;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131821068;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131821069;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131821070;
    public static final int TextAppearance_Compat_Notification_Media = 2131821071;
    public static final int TextAppearance_Compat_Notification_Time = 2131821072;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131821073;
    public static final int TextAppearance_Compat_Notification_Title = 2131821074;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131821075;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131821076;
    public static final int TextAppearance_Design_Counter = 2131821077;
    public static final int TextAppearance_Design_Counter_Overflow = 2131821078;
    public static final int TextAppearance_Design_Error = 2131821079;
    public static final int TextAppearance_Design_HelperText = 2131821080;
    public static final int TextAppearance_Design_Hint = 2131821081;
    public static final int TextAppearance_Design_Snackbar_Message = 2131821082;
    public static final int TextAppearance_Design_Tab = 2131821083;
    public static final int TextAppearance_MaterialComponents_Badge = 2131821084;
    public static final int TextAppearance_MaterialComponents_Body1 = 2131821085;
    public static final int TextAppearance_MaterialComponents_Body2 = 2131821086;
    public static final int TextAppearance_MaterialComponents_Button = 2131821087;
    public static final int TextAppearance_MaterialComponents_Caption = 2131821088;
    public static final int TextAppearance_MaterialComponents_Chip = 2131821089;
    public static final int TextAppearance_MaterialComponents_Headline1 = 2131821090;
    public static final int TextAppearance_MaterialComponents_Headline2 = 2131821091;
    public static final int TextAppearance_MaterialComponents_Headline3 = 2131821092;
    public static final int TextAppearance_MaterialComponents_Headline4 = 2131821093;
    public static final int TextAppearance_MaterialComponents_Headline5 = 2131821094;
    public static final int TextAppearance_MaterialComponents_Headline6 = 2131821095;
    public static final int TextAppearance_MaterialComponents_Overline = 2131821096;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131821097;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131821098;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131821099;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131821100;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131821101;
    public static final int Theme = 2131821102;
    /**
     * ThemeOverlay_AppCompat, declared right after Theme at 2131821102, holds 2131821184 rather
     * than 2131821103. The 81 Theme_ names declared further down take 2131821103 to 2131821183,
     * and the 45 ThemeOverlay names here take 2131821184 to 2131821228.
     */
    public static final int ThemeOverlay_AppCompat = 2131821184;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131821185;
    public static final int ThemeOverlay_AppCompat_Dark = 2131821186;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131821187;
    public static final int ThemeOverlay_AppCompat_DayNight = 2131821188;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131821189;
    public static final int ThemeOverlay_AppCompat_Dialog = 2131821190;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131821191;
    public static final int ThemeOverlay_AppCompat_Light = 2131821192;
    public static final int ThemeOverlay_Design_TextInputEditText = 2131821193;
    public static final int ThemeOverlay_MaterialComponents = 2131821194;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131821195;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2131821196;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2131821197;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2131821198;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2131821199;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131821200;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131821201;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131821202;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2131821203;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2131821204;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131821205;
    public static final int ThemeOverlay_MaterialComponents_Dark = 2131821206;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131821207;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2131821208;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 2131821209;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131821210;
    public static final int ThemeOverlay_MaterialComponents_Light = 2131821211;
    public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 2131821212;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131821213;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2131821214;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2131821215;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2131821216;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2131821217;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2131821218;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2131821219;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2131821220;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2131821221;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131821222;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131821223;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131821224;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131821225;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131821226;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2131821227;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2131821228;
    /**
     * Theme_AppCompat holds 2131821103, one past Theme, even though 45 ThemeOverlay declarations
     * stand between them.
     */
    public static final int Theme_AppCompat = 2131821103;
    public static final int Theme_AppCompat_CompactMenu = 2131821104;
    public static final int Theme_AppCompat_DayNight = 2131821105;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131821106;
    public static final int Theme_AppCompat_DayNight_Dialog = 2131821107;
    /**
     * Theme_AppCompat_DayNight_DialogWhenLarge is 2131821110, after DayNight_Dialog at 2131821107
     * and its Alert and MinWidth variants at 2131821108 and 2131821109; DayNight_NoActionBar then
     * follows at 2131821111.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131821110;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131821108;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131821109;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2131821111;
    public static final int Theme_AppCompat_Dialog = 2131821112;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131821115;
    public static final int Theme_AppCompat_Dialog_Alert = 2131821113;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131821114;
    public static final int Theme_AppCompat_Light = 2131821116;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131821117;
    public static final int Theme_AppCompat_Light_Dialog = 2131821118;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131821121;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131821119;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131821120;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131821122;
    public static final int Theme_AppCompat_NoActionBar = 2131821123;
    public static final int Theme_Description = 2131821124;
    public static final int Theme_Design = 2131821125;
    public static final int Theme_Design_BottomSheetDialog = 2131821126;
    public static final int Theme_Design_Light = 2131821127;
    public static final int Theme_Design_Light_BottomSheetDialog = 2131821128;
    public static final int Theme_Design_Light_NoActionBar = 2131821129;
    public static final int Theme_Design_NoActionBar = 2131821130;
    public static final int Theme_DisabledDescription = 2131821131;
    public static final int Theme_MaterialComponents = 2131821132;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 2131821133;
    public static final int Theme_MaterialComponents_Bridge = 2131821134;
    public static final int Theme_MaterialComponents_CompactMenu = 2131821135;
    public static final int Theme_MaterialComponents_DayNight = 2131821136;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2131821137;
    public static final int Theme_MaterialComponents_DayNight_Bridge = 2131821138;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2131821139;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2131821140;
    public static final int Theme_MaterialComponents_DayNight_Dialog = 2131821141;
    /**
     * The DayNight MaterialComponents dialog group has seven variants, counting the Bridge forms,
     * at 2131821142 to 2131821148 after Dialog at 2131821141, so DialogWhenLarge lands at
     * 2131821149, eight past Dialog.
     */
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2131821149;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2131821142;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2131821143;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2131821144;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2131821145;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2131821146;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2131821147;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2131821148;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2131821150;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2131821151;
    public static final int Theme_MaterialComponents_Dialog = 2131821152;
    /**
     * The plain MaterialComponents dialog group repeats the pattern: Dialog at 2131821152, seven
     * variants at 2131821153 to 2131821159, and DialogWhenLarge at 2131821160.
     */
    public static final int Theme_MaterialComponents_DialogWhenLarge = 2131821160;
    public static final int Theme_MaterialComponents_Dialog_Alert = 2131821153;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2131821154;
    public static final int Theme_MaterialComponents_Dialog_Bridge = 2131821155;
    public static final int Theme_MaterialComponents_Dialog_FixedSize = 2131821156;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2131821157;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131821158;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2131821159;
    public static final int Theme_MaterialComponents_Light = 2131821161;
    /**
     * Theme_MaterialComponents_Light_BarSize takes 2131821162, directly after
     * Theme_MaterialComponents_Light at 2131821161, and the Light variants continue from there in
     * character order.
     */
    public static final int Theme_MaterialComponents_Light_BarSize = 2131821162;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131821163;
    public static final int Theme_MaterialComponents_Light_Bridge = 2131821164;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131821165;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131821166;
    public static final int Theme_MaterialComponents_Light_Dialog = 2131821167;
    /**
     * Light_DialogWhenLarge at 2131821175 follows the seven Light_Dialog variants at 2131821168 to
     * 2131821174. Light_LargeTouch then takes 2131821176, because L sorts after D.
     */
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131821175;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131821168;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2131821169;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2131821170;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2131821171;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2131821172;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131821173;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2131821174;
    public static final int Theme_MaterialComponents_Light_LargeTouch = 2131821176;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 2131821177;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131821178;
    public static final int Theme_MaterialComponents_NoActionBar = 2131821179;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131821180;
    public static final int Theme_MediumDescription = 2131821181;
    public static final int Theme_MediumTitle = 2131821182;
    /**
     * Theme_Title at 2131821183 is the last Theme_ value; the next value, 2131821184, belongs to
     * ThemeOverlay_AppCompat, declared far above.
     */
    public static final int Theme_Title = 2131821183;
    /**
     * TimerButton resumes at 2131821229, one past the last ThemeOverlay value at 2131821228, and
     * its DestinationMode variant takes 2131821230.
     */
    public static final int TimerButton = 2131821229;
    public static final int TimerButton_DestinationMode = 2131821230;
    public static final int Widget_AppCompat_ActionBar = 2131821231;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131821232;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131821233;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131821234;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131821235;
    public static final int Widget_AppCompat_ActionButton = 2131821236;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131821237;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131821238;
    public static final int Widget_AppCompat_ActionMode = 2131821239;
    public static final int Widget_AppCompat_ActivityChooserView = 2131821240;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131821241;
    public static final int Widget_AppCompat_Button = 2131821242;
    /**
     * Widget_AppCompat_ButtonBar mirrors its Base_ counterpart: Button at 2131821242, the five
     * Button_ variants at 2131821243 to 2131821247, then ButtonBar and ButtonBar_AlertDialog at
     * 2131821248 and 2131821249.
     */
    public static final int Widget_AppCompat_ButtonBar = 2131821248;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131821249;
    public static final int Widget_AppCompat_Button_Borderless = 2131821243;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131821244;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131821245;
    public static final int Widget_AppCompat_Button_Colored = 2131821246;
    public static final int Widget_AppCompat_Button_Small = 2131821247;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131821250;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131821251;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131821252;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131821253;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131821254;
    public static final int Widget_AppCompat_EditText = 2131821255;
    public static final int Widget_AppCompat_ImageButton = 2131821256;
    public static final int Widget_AppCompat_Light_ActionBar = 2131821257;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131821258;
    /**
     * The Light ActionBar variants each carry their Inverse form directly after them: Solid at
     * 2131821258 and Solid_Inverse at 2131821259, TabBar at 2131821260 and TabBar_Inverse at
     * 2131821261.
     */
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131821259;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131821260;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131821261;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131821262;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131821263;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131821264;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131821265;
    public static final int Widget_AppCompat_Light_ActionButton = 2131821266;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131821267;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131821268;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131821269;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131821270;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131821271;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131821272;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131821273;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131821274;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131821275;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131821276;
    public static final int Widget_AppCompat_Light_SearchView = 2131821277;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131821278;
    public static final int Widget_AppCompat_ListMenuView = 2131821279;
    public static final int Widget_AppCompat_ListPopupWindow = 2131821280;
    public static final int Widget_AppCompat_ListView = 2131821281;
    public static final int Widget_AppCompat_ListView_DropDown = 2131821282;
    public static final int Widget_AppCompat_ListView_Menu = 2131821283;
    public static final int Widget_AppCompat_PopupMenu = 2131821284;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131821285;
    public static final int Widget_AppCompat_PopupWindow = 2131821286;
    public static final int Widget_AppCompat_ProgressBar = 2131821287;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131821288;
    public static final int Widget_AppCompat_RatingBar = 2131821289;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2131821290;
    public static final int Widget_AppCompat_RatingBar_Small = 2131821291;
    public static final int Widget_AppCompat_SearchView = 2131821292;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131821293;
    public static final int Widget_AppCompat_SeekBar = 2131821294;
    public static final int Widget_AppCompat_SeekBar_Discrete = 2131821295;
    public static final int Widget_AppCompat_Spinner = 2131821296;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131821297;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131821298;
    public static final int Widget_AppCompat_Spinner_Underlined = 2131821299;
    public static final int Widget_AppCompat_TextView = 2131821300;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131821301;
    public static final int Widget_AppCompat_Toolbar = 2131821302;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131821303;
    public static final int Widget_Compat_NotificationActionContainer = 2131821304;
    public static final int Widget_Compat_NotificationActionText = 2131821305;
    public static final int Widget_Design_AppBarLayout = 2131821306;
    public static final int Widget_Design_BottomNavigationView = 2131821307;
    public static final int Widget_Design_BottomSheet_Modal = 2131821308;
    public static final int Widget_Design_CollapsingToolbar = 2131821309;
    public static final int Widget_Design_FloatingActionButton = 2131821310;
    public static final int Widget_Design_NavigationView = 2131821311;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 2131821312;
    public static final int Widget_Design_Snackbar = 2131821313;
    public static final int Widget_Design_TabLayout = 2131821314;
    public static final int Widget_Design_TextInputLayout = 2131821315;
    public static final int Widget_MaterialComponents_ActionBar_Primary = 2131821316;
    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2131821317;
    public static final int Widget_MaterialComponents_ActionBar_Solid = 2131821318;
    public static final int Widget_MaterialComponents_ActionBar_Surface = 2131821319;
    public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2131821320;
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2131821321;
    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2131821322;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2131821323;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131821324;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131821325;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131821326;
    public static final int Widget_MaterialComponents_Badge = 2131821327;
    public static final int Widget_MaterialComponents_BottomAppBar = 2131821328;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131821329;
    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2131821330;
    public static final int Widget_MaterialComponents_BottomNavigationView = 2131821331;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131821332;
    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2131821333;
    public static final int Widget_MaterialComponents_BottomSheet = 2131821334;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131821335;
    public static final int Widget_MaterialComponents_Button = 2131821336;
    public static final int Widget_MaterialComponents_Button_Icon = 2131821337;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131821338;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131821339;
    public static final int Widget_MaterialComponents_Button_TextButton = 2131821340;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131821341;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2131821342;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131821343;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131821344;
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2131821345;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131821346;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131821347;
    public static final int Widget_MaterialComponents_CardView = 2131821348;
    public static final int Widget_MaterialComponents_CheckedTextView = 2131821349;
    /**
     * Widget_MaterialComponents_ChipGroup at 2131821354 comes after the four Chip_ variants at
     * 2131821350 to 2131821353, although it is declared before them.
     */
    public static final int Widget_MaterialComponents_ChipGroup = 2131821354;
    public static final int Widget_MaterialComponents_Chip_Action = 2131821350;
    public static final int Widget_MaterialComponents_Chip_Choice = 2131821351;
    public static final int Widget_MaterialComponents_Chip_Entry = 2131821352;
    public static final int Widget_MaterialComponents_Chip_Filter = 2131821353;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2131821355;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2131821356;
    public static final int Widget_MaterialComponents_CompoundButton_Switch = 2131821357;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2131821358;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2131821359;
    public static final int Widget_MaterialComponents_FloatingActionButton = 2131821360;
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2131821361;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2131821362;
    public static final int Widget_MaterialComponents_MaterialCalendar = 2131821363;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2131821364;
    /**
     * MaterialCalendar_DayTextView holds 2131821368, after Day at 2131821364 and its Invalid,
     * Selected and Today variants at 2131821365 to 2131821367.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2131821368;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2131821365;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131821366;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2131821367;
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2131821369;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2131821370;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2131821371;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2131821372;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2131821373;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2131821374;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2131821375;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2131821376;
    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2131821377;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2131821378;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2131821379;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2131821380;
    public static final int Widget_MaterialComponents_NavigationView = 2131821381;
    public static final int Widget_MaterialComponents_PopupMenu = 2131821382;
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2131821383;
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131821384;
    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2131821385;
    public static final int Widget_MaterialComponents_Snackbar = 2131821386;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131821387;
    public static final int Widget_MaterialComponents_TabLayout = 2131821388;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 2131821389;
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2131821390;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131821391;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131821392;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131821393;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131821394;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131821395;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131821396;
    /**
     * The FilledBox text input names branch twice: FilledBox at 2131821395, FilledBox_Dense at
     * 2131821396, Dense_ExposedDropdownMenu at 2131821397, and only then
     * FilledBox_ExposedDropdownMenu at 2131821398. The OutlinedBox names repeat this shape at
     * 2131821399 to 2131821402.
     */
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2131821397;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2131821398;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131821399;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131821400;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2131821401;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2131821402;
    public static final int Widget_MaterialComponents_TextView = 2131821403;
    public static final int Widget_MaterialComponents_Toolbar = 2131821404;
    public static final int Widget_MaterialComponents_Toolbar_Primary = 2131821405;
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2131821406;
    public static final int Widget_MaterialComponents_Toolbar_Surface = 2131821407;
    /**
     * Widget_Support_CoordinatorLayout holds 2131821408, the last value in the file and 864 above
     * the first field's 2131820544.
     */
    public static final int Widget_Support_CoordinatorLayout = 2131821408;

    /**
     * The private constructor prevents instantiation from outside the class; because it has no
     * body, creating an instance would hold no state, since every field is static.
     */
    private R$style() {
    }
}
