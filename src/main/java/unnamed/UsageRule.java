package unnamed;

/** A quota rule of {@link QuotaChecker}: {@code c} is the last digit of the version code it applies to, {@code a} and {@code b} its two settings (0, 1 or 2). */
public class UsageRule {
    public Integer a;
    public Integer b;
    public String c;
}
