/*
 * Chooses which factory this provider hands out by Android API level. The level is read once into
 * a static holder field, and createFactory returns NewFactory at level 34 or above or when the
 * level is unknown, and DefaultFactory below 34.
 */
package app.compat;

import baseplatform.BaseProvider;
import factories.DefaultFactory;
import factories.FactoryType;
import modernfactories.NewFactory;

public class SdkAwareProvider extends BaseProvider {
    /**
     * The nested holder is initialized on first access, so the lookup runs when createFactory
     * first reads sdkInt.
     */
    public static final class SdkIntHolder {
        // Safe init: won't crash even if Build.VERSION isn't available.
        public static final Integer sdkInt = readSdkInt();

        private static Integer readSdkInt() {
            try {
                // The class is looked up by name, so there is no compile-time link to it. A
                // missing class or field, a non-Integer value, or a value of zero or less all give
                // null.
                Class<?> versionCls = Class.forName("android.os.Build$VERSION");
                Object v = versionCls.getField("SDK_INT").get(null);
                Integer i = (v instanceof Integer) ? (Integer)v : null;
                return (i != null && i > 0) ? i : null;
            } catch (Throwable ignored) {
                return null;
            }
        }
    }

    @Override
    public final FactoryType createFactory() {
        Integer sdk = SdkIntHolder.sdkInt;
        // An unknown SDK level is treated like a recent one.
        boolean useNewFactory = (sdk == null || sdk >= 34);
        return useNewFactory ? new NewFactory() : new DefaultFactory();
    }
}
