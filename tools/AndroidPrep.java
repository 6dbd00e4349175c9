import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.ToolProvider;

/**
 * Android build steps for a plain Maven build (no Gradle, no Android SDK).
 * Run by exec-maven-plugin with the JDK's source launcher:  java tools/AndroidPrep.java BASEDIR FRAMEWORK_RES_APK
 * Input : target/aars.txt (the resolved .aar files, written by dependency:build-classpath).
 * Output: every AAR's classes.jar unzipped into target/classes (so javac, kotlinc, kapt and surefire see them),
 *         target/aar/NAME/res (patched so that Debian's aapt v1 accepts it), R.java for the app and every library
 *         package compiled into target/classes, the resource APK target/resources.ap_, and
 *         target/test-classes/com/android/tools/test_config.properties for Robolectric.
 */
public class AndroidPrep {
  static final int COMPILE_SDK = 35; // android-all 15 (the jar we compile against and Robolectric runs)
  static Path base, target;

  public static void main(String[] args) throws Exception {
    base = Paths.get(args[0]).toAbsolutePath();
    String frameworkRes = args[1];
    target = base.resolve("target");
    Path classes = target.resolve("classes"), gen = target.resolve("generated-sources/r"), apk = target.resolve("resources.ap_");
    Path manifest = base.resolve("src/main/AndroidManifest.xml"), appRes = base.resolve("src/main/res"), assets = base.resolve("src/main/assets");
    String list = Files.readString(target.resolve("aars.txt")).trim();
    List<Path> aars = list.isEmpty() ? List.of() : Arrays.stream(list.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());

    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest.toString(),
        "-I", frameworkRes, "-J", gen.toString(), "-F", apk.toString()));
    if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
    if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    String appPkg = pkg(manifest);
    Set<String> pkgs = new TreeSet<>();
    for (Path aar : aars) {
      Path dir = target.resolve("aar").resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
      if (!Files.exists(dir.resolve(".done"))) { unpack(aar, dir, classes); Files.createFile(dir.resolve(".done")); }
      if (Files.isDirectory(dir.resolve("res"))) cmd.addAll(List.of("-S", dir.resolve("res").toString()));
      // An R class only for libraries that have resources (non-empty R.txt): the others never reference one.
      Path rTxt = dir.resolve("R.txt");
      if (Files.exists(rTxt) && Files.size(rTxt) > 0) pkgs.add(pkg(dir.resolve("AndroidManifest.xml")));
    }
    pkgs.remove(appPkg);
    if (!pkgs.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", pkgs)));

    // Skip aapt + javac when neither the inputs nor the command changed since the last run.
    String stamp = String.join(" ", cmd) + "\n" + stamp(manifest) + stamp(appRes) + stamp(assets);
    Path stampFile = target.resolve("aapt.stamp");
    if (Files.exists(apk) && Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)) {
      System.out.println("[AndroidPrep] resources up to date");
    } else {
      deleteTree(gen); Files.createDirectories(gen);
      System.out.println("[AndroidPrep] aapt: " + aars.size() + " AARs, " + pkgs.size() + " library R packages");
      Process p = new ProcessBuilder(cmd).inheritIO().start();
      if (p.waitFor() != 0) throw new RuntimeException("aapt failed: " + String.join(" ", cmd));
      List<String> rFiles;
      try (Stream<Path> s = Files.walk(gen)) { rFiles = s.filter(f -> f.toString().endsWith(".java")).map(Path::toString).collect(Collectors.toList()); }
      List<String> javac = new ArrayList<>(List.of("-nowarn", "-proc:none", "--release", "17", "-encoding", "UTF-8", "-d", classes.toString()));
      javac.addAll(rFiles);
      if (ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])) != 0) throw new RuntimeException("javac of R failed");
      Files.writeString(stampFile, stamp);
    }
    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk + "\nandroid_custom_package=" + appPkg + "\n");
  }

  static String pkg(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) throw new IOException("no package in " + manifest);
    return m.group(1);
  }

  static String stamp(Path p) throws IOException {
    if (!Files.exists(p)) return "";
    try (Stream<Path> s = Files.walk(p)) {
      return s.filter(Files::isRegularFile).sorted().map(f -> f + " " + f.toFile().lastModified() + " " + f.toFile().length() + "\n").collect(Collectors.joining());
    }
  }

  /** Unzip res/, AndroidManifest.xml, R.txt into dir, classes.jar and libs/*.jar into classes, then patch res/. */
  static void unpack(Path aar, Path dir, Path classes) throws IOException {
    deleteTree(dir);
    Files.createDirectories(dir);
    try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          ZipInputStream jar = new ZipInputStream(zin);
          for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
            if (c.isDirectory() || c.getName().startsWith("META-INF/MANIFEST") || c.getName().endsWith("module-info.class")) continue;
            Path out = classes.resolve(c.getName());
            Files.createDirectories(out.getParent());
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
          }
        } else if (n.equals("META-INF/com/android/build/gradle/aar-metadata.properties")) {
          Properties meta = new Properties();
          meta.load(zin);
          int min = Integer.parseInt(meta.getProperty("minCompileSdk", "0"));
          if (min > COMPILE_SDK) System.out.println("[AndroidPrep] WARNING: " + aar.getFileName() + " wants compileSdk " + min + " > " + COMPILE_SDK);
        } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
          Path out = dir.resolve(n);
          Files.createDirectories(out.getParent());
          Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    Path res = dir.resolve("res");
    if (Files.isDirectory(res)) patchRes(res);
  }

  /** Rewrite what only aapt2 accepts into what aapt v1 (Debian, API 29 framework) accepts. */
  static void patchRes(Path res) throws IOException {
    // 1. Drop resource folders for API 30+ (-v31 colors use android:lStar and @android:color/system_*, unknown to API 29).
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(res)) {
      for (Path d : ds) {
        Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(d.getFileName().toString());
        if (m.find() && Integer.parseInt(m.group(1)) > 29) deleteTree(d);
      }
    }
    List<Path> xml;
    try (Stream<Path> s = Files.walk(res)) { xml = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
    // 2. aapt2 <macro>s: collect, then expand @macro/NAME textually.
    Map<String, String> macros = new HashMap<>();
    Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    for (Path f : xml) {
      Matcher m = macro.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Path f : xml) {
      String s = Files.readString(f), o = s;
      boolean values = f.getParent().getFileName().toString().startsWith("values");
      s = macro.matcher(s).replaceAll("");
      for (int i = 0; i < 5 && s.contains("@macro/"); i++)
        s = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.get(m.group(1))));
      if (values) {
        // 3. <id name="x"/> is aapt2-only.
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>");
        // 4. a format on a framework attr inside <declare-styleable> ("already defined" in aapt v1).
        s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
        // 5. <dimen>30%</dimen>: fractions need <item type="dimen">.
        s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
        // 6. android:lStar (API 31) in a styleable: keep the R.styleable.X_android_lStar field that androidx-core's
        //    code reads, backed by a private attr (so lStar is simply never set).
        s = s.replace("<attr name=\"android:lStar\"/>", "<attr format=\"float\" name=\"android_lStar\"/>");
      } else {
        // 7. aapt v1 wants @+id/ for an id that is first referenced before it is declared.
        s = s.replace("\"@id/", "\"@+id/");
      }
      if (!s.equals(o)) Files.writeString(f, s);
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) { for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f); }
  }
}
