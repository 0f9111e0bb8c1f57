/*
 * Loading this class applies RolloutsEncoderConfig to a new r6.d_2 builder.
 */
package rollout.assignment;

public abstract class RolloutAssignmentBase {
    public static final int defaultVersion;

    static {
        defaultVersion = 0;
        r6.d_2 builder = new r6.d_2();
        RolloutsEncoderConfig.INSTANCE.configure(builder);
    }
}
