import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/**
 * Build step: rewrites each jar given on the command line in place, so that its references to
 * the old support library point at androidx and material. Run as a single-file program with the
 * jetifier-processor jars on the class path (see pom.xml).
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null);
        // With no arguments nothing is rewritten; each path is handled on its own, so a failure
        // stops the run and leaves the later jars unchanged.
        for (String path : args) {
            File in = new File(path);
            // The output goes to a sibling file and replaces the input only after transform2
            // returns, so a transform that throws leaves the original jar as it was.
            File out = new File(path + ".jetified");
            processor.transform2(Collections.singleton(new FileMapping(in, out)), true, false);
            Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
