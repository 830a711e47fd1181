/*
 * Gathers the application's configuration values into static final fields so that other code can
 * read them as plain constants. Every value is computed once, in textual order, when the class is
 * first initialized, and does not change afterwards. Nine values come from StringDecoder. Most of
 * the rest come from typed getters on ConfigProvider.getInstance().getConfig(), and a further
 * group is looked up by string key through text and number. Because of this, ConfigProvider must
 * already be able to supply its config before any code touches AppConstants. If any initializer
 * throws, the whole class fails to initialize and every later access to it fails as well.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * 存放配置值常量
 */
public class AppConstants {

    /**
     * These initializers are method calls and not constant expressions, so the compiler cannot
     * inline them into other classes. Each read from elsewhere goes through this class, which
     * triggers its initialization on first use.
     */
    public static final String CONFIG_VALUE_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The int, long and String fields in this block are each filled by their own call to
     * ConfigProvider.getInstance().getConfig(). They hold whatever that config returned at
     * class-initialization time. Later changes to the config are not seen here.
     */
    public static final int CONFIG_VALUE_10 = ConfigProvider.getInstance().getConfig().getConfigValue10();

    /**
     * Each getter is matched to its field only by the number in its name. Adding or renumbering a
     * value means changing the getter and the field together.
     */
    public static final String CONFIG_VALUE_11 = ConfigProvider.getInstance().getConfig().getConfigValue11();
    public static final String CONFIG_VALUE_12 = ConfigProvider.getInstance().getConfig().getConfigValue12();
    public static final String CONFIG_VALUE_13 = ConfigProvider.getInstance().getConfig().getConfigValue13();
    public static final String CONFIG_VALUE_14 = ConfigProvider.getInstance().getConfig().getConfigValue14();
    public static final String CONFIG_VALUE_15 = ConfigProvider.getInstance().getConfig().getConfigValue15();
    public static final String CONFIG_VALUE_16 = ConfigProvider.getInstance().getConfig().getConfigValue16();
    public static final String CONFIG_VALUE_17 = ConfigProvider.getInstance().getConfig().getConfigValue17();
    public static final String CONFIG_VALUE_18 = ConfigProvider.getInstance().getConfig().getConfigValue18();
    public static final String CONFIG_VALUE_19 = ConfigProvider.getInstance().getConfig().getConfigValue19();
    public static final String CONFIG_VALUE_20 = ConfigProvider.getInstance().getConfig().getConfigValue20();
    public static final String CONFIG_VALUE_21 = ConfigProvider.getInstance().getConfig().getConfigValue21();
    public static final String CONFIG_VALUE_22 = ConfigProvider.getInstance().getConfig().getConfigValue22();
    public static final String CONFIG_VALUE_23 = ConfigProvider.getInstance().getConfig().getConfigValue23();
    public static final String CONFIG_VALUE_24 = ConfigProvider.getInstance().getConfig().getConfigValue24();
    public static final String CONFIG_VALUE_25 = ConfigProvider.getInstance().getConfig().getConfigValue25();
    public static final String CONFIG_VALUE_26 = ConfigProvider.getInstance().getConfig().getConfigValue26();
    public static final String CONFIG_VALUE_27 = ConfigProvider.getInstance().getConfig().getConfigValue27();
    public static final String CONFIG_VALUE_28 = ConfigProvider.getInstance().getConfig().getConfigValue28();
    public static final String CONFIG_VALUE_29 = ConfigProvider.getInstance().getConfig().getConfigValue29();
    public static final String CONFIG_VALUE_30 = ConfigProvider.getInstance().getConfig().getConfigValue30();
    public static final String CONFIG_VALUE_31 = ConfigProvider.getInstance().getConfig().getConfigValue31();
    public static final String CONFIG_VALUE_32 = ConfigProvider.getInstance().getConfig().getConfigValue32();
    public static final String CONFIG_VALUE_33 = ConfigProvider.getInstance().getConfig().getConfigValue33();
    public static final String CONFIG_VALUE_34 = ConfigProvider.getInstance().getConfig().getConfigValue34();
    public static final String CONFIG_VALUE_35 = ConfigProvider.getInstance().getConfig().getConfigValue35();
    /**
     * This is the only long in the block. If its getter's return type changes, this declaration
     * must change with it.
     */
    public static final long CONFIG_VALUE_36 = ConfigProvider.getInstance().getConfig().getConfigValue36();
    public static final String CONFIG_VALUE_37 = ConfigProvider.getInstance().getConfig().getConfigValue37();
    public static final String CONFIG_VALUE_38 = ConfigProvider.getInstance().getConfig().getConfigValue38();
    public static final String CONFIG_VALUE_39 = ConfigProvider.getInstance().getConfig().getConfigValue39();
    public static final String CONFIG_VALUE_40 = ConfigProvider.getInstance().getConfig().getConfigValue40();
    public static final String CONFIG_VALUE_41 = ConfigProvider.getInstance().getConfig().getConfigValue41();
    public static final String CONFIG_VALUE_42 = ConfigProvider.getInstance().getConfig().getConfigValue42();
    public static final String CONFIG_VALUE_43 = ConfigProvider.getInstance().getConfig().getConfigValue43();
    /**
     * Like CONFIG_VALUE_10 and CONFIG_VALUE_68, this is stored as an int, so the getter's result
     * must fit in an int.
     */
    public static final int CONFIG_VALUE_44 = ConfigProvider.getInstance().getConfig().getConfigValue44();
    public static final String CONFIG_VALUE_45 = ConfigProvider.getInstance().getConfig().getConfigValue45();
    public static final String CONFIG_VALUE_46 = ConfigProvider.getInstance().getConfig().getConfigValue46();
    public static final String CONFIG_VALUE_47 = ConfigProvider.getInstance().getConfig().getConfigValue47();
    public static final String CONFIG_VALUE_48 = ConfigProvider.getInstance().getConfig().getConfigValue48();
    public static final String CONFIG_VALUE_49 = ConfigProvider.getInstance().getConfig().getConfigValue49();
    public static final String CONFIG_VALUE_50 = ConfigProvider.getInstance().getConfig().getConfigValue50();
    public static final String CONFIG_VALUE_51 = ConfigProvider.getInstance().getConfig().getConfigValue51();
    public static final String CONFIG_VALUE_52 = ConfigProvider.getInstance().getConfig().getConfigValue52();
    public static final String CONFIG_VALUE_53 = ConfigProvider.getInstance().getConfig().getConfigValue53();
    public static final String CONFIG_VALUE_54 = ConfigProvider.getInstance().getConfig().getConfigValue54();
    public static final String CONFIG_VALUE_55 = ConfigProvider.getInstance().getConfig().getConfigValue55();
    public static final String CONFIG_VALUE_56 = ConfigProvider.getInstance().getConfig().getConfigValue56();
    public static final String CONFIG_VALUE_57 = ConfigProvider.getInstance().getConfig().getConfigValue57();
    public static final String CONFIG_VALUE_58 = ConfigProvider.getInstance().getConfig().getConfigValue58();
    public static final String CONFIG_VALUE_59 = ConfigProvider.getInstance().getConfig().getConfigValue59();
    public static final String CONFIG_VALUE_60 = ConfigProvider.getInstance().getConfig().getConfigValue60();
    public static final String CONFIG_VALUE_61 = ConfigProvider.getInstance().getConfig().getConfigValue61();
    public static final String CONFIG_VALUE_62 = ConfigProvider.getInstance().getConfig().getConfigValue62();
    public static final String CONFIG_VALUE_63 = ConfigProvider.getInstance().getConfig().getConfigValue63();
    public static final String CONFIG_VALUE_64 = ConfigProvider.getInstance().getConfig().getConfigValue64();
    public static final String CONFIG_VALUE_65 = ConfigProvider.getInstance().getConfig().getConfigValue65();
    public static final String CONFIG_VALUE_66 = ConfigProvider.getInstance().getConfig().getConfigValue66();
    public static final String CONFIG_VALUE_67 = ConfigProvider.getInstance().getConfig().getConfigValue67();
    public static final int CONFIG_VALUE_68 = ConfigProvider.getInstance().getConfig().getConfigValue68();
    public static final String CONFIG_VALUE_69 = ConfigProvider.getInstance().getConfig().getConfigValue69();


    /**
     * Unlike the numbered fields, these are fetched by string key through text and number. A key
     * that is renamed in the config source must be renamed here too.
     */
    public static final String PRODUCT_CODE = ConfigProvider.getInstance().getConfig().text("product.code");
    /**
     * Comes from number rather than text, so whatever that lookup returns must be assignable to
     * int.
     */
    public static final int CHANNEL_ID = ConfigProvider.getInstance().getConfig().number("channel.id");
    public static final String PUSH_SECRET = ConfigProvider.getInstance().getConfig().text("push.secret");
    public static final String DEFAULT_HOST = ConfigProvider.getInstance().getConfig().text("default.host");
    public static final String APP_KEY = ConfigProvider.getInstance().getConfig().text("app.key");
    public static final String BASE_DIR_NAME = ConfigProvider.getInstance().getConfig().text("base.dir.name");
    public static final String SUB_DIR_NAME = ConfigProvider.getInstance().getConfig().text("sub.dir.name");

    /**
     * As a static nested class, ExtraConstants is initialized separately from AppConstants, when
     * one of its own fields is first read. Its two config reads can therefore happen later than
     * the outer class's reads, or never.
     */
    public static class ExtraConstants {

        /**
         * Both values are fetched through dedicated getters on the same config object, at the
         * moment ExtraConstants is initialized.
         */
        public static final String EXTRA_TEXT = ConfigProvider.getInstance().getConfig().getExtraText();
        public static final int EXTRA_LIMIT = ConfigProvider.getInstance().getConfig().getExtraLimit();

    }

}
