/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package ir.zallario.privates.hamayeshevfe;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="ir.zallario.privates.hamayeshevfe.permission.MAPS_RECEIVE";
    }
}
