/*
 * Names the "center" table and its column keys as public static final String constants, with no
 * methods and no state. Code that reads or writes center rows can use these names instead of
 * repeating the literals, so the string value, not the Java name, is what has to match the stored
 * key. Each value is a compile-time constant that Java copies into every class using it, so a
 * changed value takes effect in those classes only after they are recompiled.
 */
package hk.com.solderia.iparent.database.tables;

/**
 * Only static constants are declared, so the class is used without creating an instance.
 */
public class DbCenterTable {

    /**
     * The table name itself; the remaining constants are the key strings grouped under it.
     */
    public static final String TABLE_NAME = "center";
    public static final String ENTITY_KEY = "entitykey";
    public static final String VALID = "valid";

    /**
     * Three launch image keys follow: two portrait ones told apart only by their numeric suffix,
     * and one landscape.
     */
    public static final String LAUNCH_IMAGE_PORTRAIT_4 = "launchimage_portrait_4";
    public static final String LAUNCH_IMAGE_PORTRAIT_5 = "launchimage_portrait_5";
    public static final String LAUNCH_IMAGE_LANDSCAPE = "launchimage_landscape";
    public static final String MAP_IMAGE = "mapimage";
    public static final String SHOP_FRONT_IMAGE = "shopfrontimage";
    public static final String CENTER_DB = "centerdb";
    /**
     * Short names come as a Chinese and an English pair, each key carrying its language suffix.
     */
    public static final String CENTER_SHORT_NAME_CHINESE = "centershortname_chinese";
    public static final String CENTER_SHORT_NAME_ENGLISH = "centershortname_english";
    public static final String CENTER_NAME = "centername";
    /**
     * Here only the Chinese key has a suffix; its counterpart CENTER_ADDRESS, like CENTER_NAME,
     * carries none.
     */
    public static final String CENTER_ADDRESS_CHINESE = "centeraddress_chinese";
    public static final String CENTER_ADDRESS = "centeraddress";
    public static final String CENTER_CONTACT = "centercontact";
    public static final String CENTER_FAX = "centerfax";
    public static final String CENTER_EMAIL = "centeremail";
    public static final String CENTER_WEBSITE = "centerwebsite";
    public static final String CENTER_OTHERS = "centerothers";
    public static final String CENTER_KEY = "centerkey";
    /**
     * The Java name drops the word "class" that the stored value "classtimeinterval" keeps, so a
     * search by value will not find TIME_INTERVAL by its name.
     */
    public static final String TIME_INTERVAL = "classtimeinterval";
    public static final String CLASS_START_TIME = "classstarttime";
    public static final String CLASS_END_TIME = "classendtime";
    public static final String ENABLE_VIDEO_MESSAGE = "enablevideomessage";
    public static final String ENABLE_VOICE_MESSAGE = "enablevoicemessage";
    public static final String ENABLE_PARENT_SEND_MESSAGE = "enableparentsendmessage";
    public static final String ENABLE_PARENT_SEND_VIDEO_MESSAGE = "enableparentsendvideomessage";
    public static final String ENABLE_PARENT_SEND_VOICE_MESSAGE = "enableparentsendvoicemessage";
    public static final String ENABLE_MEMBERSHIP_POINT = "enablemembershippoint";
    /**
     * Opening hours use three lines with a left and a right part each: six keys with _chinese here
     * and six without a suffix below, all built as centerhour_line, then the line number, then
     * left or right, then the optional suffix.
     */
    public static final String CENTER_HOUR_LINE_1_LEFT_CHINESE = "centerhour_line1left_chinese";
    public static final String CENTER_HOUR_LINE_1_RIGHT_CHINESE = "centerhour_line1right_chinese";
    public static final String CENTER_HOUR_LINE_2_LEFT_CHINESE = "centerhour_line2left_chinese";
    public static final String CENTER_HOUR_LINE_2_RIGHT_CHINESE = "centerhour_line2right_chinese";
    public static final String CENTER_HOUR_LINE_3_LEFT_CHINESE = "centerhour_line3left_chinese";
    public static final String CENTER_HOUR_LINE_3_RIGHT_CHINESE = "centerhour_line3right_chinese";
    public static final String CENTER_HOUR_LINE_1_LEFT = "centerhour_line1left";
    public static final String CENTER_HOUR_LINE_1_RIGHT = "centerhour_line1right";
    public static final String CENTER_HOUR_LINE_2_LEFT = "centerhour_line2left";
    public static final String CENTER_HOUR_LINE_2_RIGHT = "centerhour_line2right";
    public static final String CENTER_HOUR_LINE_3_LEFT = "centerhour_line3left";
    public static final String CENTER_HOUR_LINE_3_RIGHT = "centerhour_line3right";

    /**
     * Seven keys share the iparentshow prefix, each value being its Java name lowercased with the
     * underscores removed.
     */
    public static final String IPARENT_SHOW_PHOTO_CORNER = "iparentshowphotocorner";
    public static final String IPARENT_SHOW_MESSAGES = "iparentshowmessages";
    public static final String IPARENT_SHOW_CLASSROOM = "iparentshowclassroom";
    public static final String IPARENT_SHOW_CLASS_SCHEDULE = "iparentshowclassschedule";
    public static final String IPARENT_SHOW_ENROLLMENT_RECORDS = "iparentshowenrollmentrecords";
    public static final String IPARENT_SHOW_ENROLLMENT_TUITION_FEE = "iparentshowenrollmenttuitionfee";
    public static final String IPARENT_SHOW_SALES_RECORDS = "iparentshowsalesrecords";

    /**
     * The value lacks the "enable" word that the Java name starts with, and ends in _android like
     * the key below it.
     */
    public static final String ENABLE_PARENT_PAY_METHODS_ANDROID = "parentpaymethods_android";
    public static final String ENABLE_PARENT_IN_APP_PAY_ANDROID = "enableparentinapppay_android";

    public static final String IPARENT_CAN_USER_UPDATE_PERSONAL_INFORMATION = "iparentcanuserupdatepersonalinformation";
    public static final String SECONDARY_INSTRUCTOR = "secondaryinstructor";
    public static final String ENABLE_SCAN_TO_TAKE_ATTENDANCE = "enablescantotakeattendance";
    public static final String ENABLE_ISTAFF_TAKING_ATTENDANCE = "enableistafftakingattendance";
    public static final String DEFAULT_ATTENDANCE_STATUS = "defaultattendancestatus";
    public static final String NO_OF_PAST_DAY_INCLUDED_IN_IPARENT_CLASS_SCHEDULE = "noofpastdayincludediniparentclassschedule";
    public static final String IPARENT_LEAVE_MODE = "iparentleavemode";
    public static final String MIN_DAY_TO_APPLY_LEAVE = "mindaytoapplyleave";

    public static final String ENABLE_AUTO_RENEW = "enableautorenew";
    public static final String ENROLLMENT_FEE = "enrollmentfee";
    public static final String LATE_FEE = "latefee";
    public static final String LATE_FEE_GRACE_PERIOD = "latefeegraceperiod";
    /**
     * The enable marker sits at the end here, as latefee_enable, whereas the keys above put enable
     * at the front with no underscore.
     */
    public static final String LATE_FEE_ENABLE = "latefee_enable";

    public static final String NO_OF_DAY_AFTER_ORIGINAL_CLASS_FOR_MAKEUP =  "noofdayafteroriginalclassformakeup";
    public static final String MAX_DAY_FOR_MAKEUP = "maxdayformakeup";

    public static final String SMS_ACCOUNT = "smsaccount";
    public static final String ENABLE_ATTENDANCE_EXTEND = "enableattendanceextend";

    public static final String ECOUPON = "ecoupon";

    public static final String SCAN_TYPE = "scantype";

    /**
     * Each limit key is the provider name run together with transactionlimit.
     */
    public static final String FPS_TRANSACTION_LIMIT = "fpstransactionlimit";
    public static final String ALIPAY_HK_TRANSACTION_LIMIT = "alipayhktransactionlimit";
    public static final String CHEQUE_PAYABLE = "chequepayable";
}
