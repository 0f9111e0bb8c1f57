/*
 * Registers the one shared RolloutAssignmentEncoder for both RolloutAssignmentBase and
 * RolloutAssignment. The builder passed in must be an r6.d_2, or the cast throws.
 */
package rollout.assignment;

public final class RolloutsEncoderConfig {
    public static final RolloutsEncoderConfig INSTANCE = new RolloutsEncoderConfig();

    public final void configure(q6.a_2 builder) {
        RolloutAssignmentEncoder encoder = RolloutAssignmentEncoder.INSTANCE;
        r6.d_2 encoderBuilder = (r6.d_2) builder;
        encoderBuilder.a(RolloutAssignmentBase.class, encoder);
        encoderBuilder.a(RolloutAssignment.class, encoder);
    }
}
