/* Build step (not app code): Jetifier over the given jars, as the original Gradle build did with
   android.enableJetifier, so that their android.support references name the androidx classes.
   usage: java -cp <jetifier-processor class path> build/Jetify.java IN.jar OUT.jar [IN.jar OUT.jar ...] */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> jars = new HashSet<>();
        for (int i = 0; i + 1 < args.length; i += 2) jars.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        // config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages,
        // stripSignatures, dataBindingVersion, timestampsPolicy (the defaults of the Kotlin API)
        Processor jetifier = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        jetifier.transform2(jars, true, false); // copy jars that need no change too
    }
}
