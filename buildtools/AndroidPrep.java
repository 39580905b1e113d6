// Build step run by exec-maven-plugin before compile:  java buildtools/AndroidPrep.java key=value ...
// A Java 11+ single-file program, JDK only. It
//  1. unzips every AAR that Maven resolved (the list comes from dependency:build-classpath with
//     includeTypes=aar) and copies the classes of each classes.jar (+ libs/*.jar) into the class
//     output dir, where kotlinc, javac and surefire find them (Maven puts no AAR on a class path);
//  2. copies the app's and each AAR's res/ into target/android/res, rewritten so that Debian's
//     aapt 1 (v10, linking against the API 29 framework-res.apk) accepts what aapt2 accepts;
//  3. writes the manifest aapt and Robolectric read: package set, ${applicationId} filled in,
//     library components merged, android: attributes API 29 lacks dropped;
//  4. runs aapt once: R.java of the app package and target/android/resources.ap_ (binary
//     resources, for Robolectric's android_resource_apk);
//  5. writes the same R into each extra package and each library package that has resources;
//  6. writes BuildConfig.java (DEBUG, APPLICATION_ID, VERSION_CODE, ...) into the app and extra packages.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidPrep {
  static final String AAPT_NS = "http://schemas.android.com/aapt";
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String ANY_FORMAT = "reference|string|color|dimension|boolean|integer|float|fraction";

  static Map<String, String> opt = new HashMap<>();
  static Set<String> fwAttrs = new HashSet<>();
  static Map<String, String> macros = new HashMap<>();
  static Set<String> notes = new LinkedHashSet<>();

  static String req(String k) {
    String v = opt.get(k);
    if (v == null || v.isEmpty()) throw new IllegalArgumentException("missing " + k + "=...");
    return v;
  }

  public static void main(String[] args) throws Exception {
    long t0 = System.currentTimeMillis();
    for (String a : args) {
      int i = a.indexOf('=');
      if (i > 0) opt.put(a.substring(0, i), a.substring(i + 1).trim());
    }
    // 0. the sources that are in the build: srcDirs (colon-separated) copied to srcOut, less the excluded files
    if (opt.containsKey("srcOut")) {
      Path srcOut = Paths.get(req("srcOut"));
      deleteTree(srcOut);
      Set<String> excluded = new HashSet<>();
      for (String e : opt.getOrDefault("excludes", "").split("\\s+")) if (!e.isBlank()) excluded.add(e.trim());
      int copied = 0;
      for (String dir : req("srcDirs").split(":")) {
        Path root = Paths.get(dir);
        if (!Files.isDirectory(root)) continue;
        List<Path> files;
        try (var s = Files.walk(root)) { files = s.filter(Files::isRegularFile).collect(java.util.stream.Collectors.toList()); }
        for (Path f : files) {
          String rel = root.relativize(f).toString().replace(File.separatorChar, '/');
          if (excluded.contains(rel)) continue;
          Path dest = srcOut.resolve(rel);
          Files.createDirectories(dest.getParent());
          Files.copy(f, dest);
          copied++;
        }
      }
      System.out.println("AndroidPrep: " + copied + " source files in the build, " + excluded.size() + " excluded");
    }
    Path aarList = Paths.get(req("aarList"));
    Path work = Paths.get(req("workDir"));
    Path classesOut = Paths.get(req("classesDir"));
    Path manifest = Paths.get(req("manifest"));
    Path appRes = Paths.get(req("resDir"));
    Path assets = Paths.get(opt.getOrDefault("assetsDir", "src/main/assets"));
    Path gen = Paths.get(req("genDir"));
    Path apk = Paths.get(req("apk"));
    String aapt = opt.getOrDefault("aapt", "aapt");
    String framework = req("framework");
    int fwApi = Integer.parseInt(opt.getOrDefault("frameworkApi", "29"));
    String extra = opt.getOrDefault("extraPackages", "");

    // 1. AARs in Maven's dependency order; their classes into classesDir
    Set<Path> aars = new LinkedHashSet<>();
    for (String p : Files.readString(aarList).trim().split(Pattern.quote(File.pathSeparator))) {
      if (p.endsWith(".aar")) aars.add(Paths.get(p));
    }
    deleteTree(work.resolve("aars"));
    deleteTree(work.resolve("res"));
    Files.createDirectories(classesOut);
    // classes extracted by the previous run go first, so that a changed dependency leaves none behind
    Path extractedList = work.resolve("extracted-classes.txt");
    if (Files.exists(extractedList)) {
      for (String rel : Files.readAllLines(extractedList)) if (!rel.isBlank()) Files.deleteIfExists(classesOut.resolve(rel));
    }
    Set<String> extracted = new TreeSet<>();
    List<Path> libDirs = new ArrayList<>();
    Set<String> names = new HashSet<>();
    int classFiles = 0;
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      // ~/.m2 layout: group/artifact/version/artifact-version.aar; add the group if names clash
      if (!names.add(name)) name = aar.getParent().getParent().getParent().getFileName() + "." + name;
      Path dir = work.resolve("aars").resolve(name);
      unzip(aar, dir);
      libDirs.add(dir);
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs"))) {
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
          s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
      }
      for (Path jar : jars) classFiles += extractClasses(jar, classesOut, extracted);
    }
    Files.createDirectories(work);
    Files.write(extractedList, extracted);

    // 2. app and library resources, rewritten for aapt 1
    if (!Files.isRegularFile(Paths.get(framework)))
      throw new IllegalStateException(framework + " missing: apt-get install aapt android-framework-res");
    loadFrameworkAttrs(aapt, framework);
    for (Path d : libDirs) collectMacros(d.resolve("res"));
    collectMacros(appRes);
    List<Path> resDirs = new ArrayList<>();
    if (Files.isDirectory(appRes)) {
      // the app's res goes through the same rewriting (it was written for aapt2 too);
      // aapt's messages then name target/android/res/app/..., same relative paths as src/main/res
      Path out = work.resolve("res").resolve("app");
      copyRes(appRes, out, fwApi);
      resDirs.add(out);
    }
    List<String> libPackages = new ArrayList<>();
    for (Path d : libDirs) {
      Path res = d.resolve("res");
      if (Files.isDirectory(res) && hasFiles(res)) {
        Path out = work.resolve("res").resolve(d.getFileName().toString());
        copyRes(res, out, fwApi);
        resDirs.add(out);
      }
      Path rtxt = d.resolve("R.txt");
      if (Files.exists(rtxt) && Files.size(rtxt) > 0) libPackages.add(manifestPackage(d.resolve("AndroidManifest.xml")));
    }

    // aapt 1 wants an id to exist before a file says @id/x ahead of its @+id/x (aapt2 does not):
    // declare every @+id of the app and the libraries in one extra overlay
    Path idsRes = work.resolve("res").resolve("zz-declared-ids");
    Set<String> ids = new TreeSet<>();
    for (Path r : resDirs) collectIds(r, ids);
    Files.createDirectories(idsRes.resolve("values"));
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    Files.writeString(idsRes.resolve("values").resolve("ids.xml"), sb.append("</resources>\n"));
    resDirs.add(idsRes);

    // 3. the manifest aapt and Robolectric (android_merged_manifest) read
    String manifestText = Files.readString(manifest);
    String appPackage = opt.getOrDefault("appPackage", "");
    if (manifestText.matches("(?s).*<manifest\\b[^>]*\\spackage\\s*=.*")) {
      String declared = manifestPackage(manifest);
      if (!appPackage.isEmpty() && !appPackage.equals(declared))
        throw new IllegalStateException("manifest package " + declared + " is not appPackage " + appPackage);
      appPackage = declared;
    } else {
      if (appPackage.isEmpty()) throw new IllegalStateException("no package in " + manifest + ": set appPackage=...");
      manifestText = manifestText.replaceFirst("<manifest\\b", "<manifest package=\"" + appPackage + "\"");
    }
    String applicationId = opt.getOrDefault("applicationId", appPackage);
    if (!"false".equals(opt.get("mergeLibraryManifests"))) manifestText = mergeLibraryComponents(manifestText, libDirs);
    manifestText = manifestText.replace("${applicationId}", applicationId);
    manifestText = dropUnknownAndroidXmlAttrs(manifestText);
    manifest = work.resolve("AndroidManifest.xml");
    Files.writeString(manifest, manifestText);

    // 4. aapt: the app's R.java and the resource APK Robolectric loads (binary resources)
    LinkedHashSet<String> pkgs = new LinkedHashSet<>();
    for (String p : extra.split("[:,\\s]+")) if (!p.isBlank()) pkgs.add(p.trim());
    pkgs.addAll(libPackages);
    pkgs.remove(appPackage);
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(apk.toAbsolutePath().getParent());
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString(),
        "--output-text-symbols", work.toString()));
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    for (Path d : libDirs) if (Files.isDirectory(d.resolve("assets"))) { cmd.add("-A"); cmd.add(d.resolve("assets").toString()); }
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process pr = new ProcessBuilder(cmd).inheritIO().start();
    int rc = pr.waitFor();
    if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "); command in " + work.resolve("aapt-command.txt"));

    // 5. the same R in every extra package and every library package that has resources.
    // aapt --extra-packages a:b:c writes exactly this (same text, other package line), but
    // takes ~0.2 s a package; the Javadoc aapt writes is 80% of R.java and only slows kotlinc/javac.
    Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
    String rText = Pattern.compile("/\\*\\*.*?\\*/\\s*", Pattern.DOTALL).matcher(Files.readString(appR)).replaceAll("");
    Files.writeString(appR, rText);
    String decl = "package " + appPackage + ";";
    if (!rText.contains(decl)) throw new IllegalStateException("no '" + decl + "' in " + appR);
    for (String p : pkgs) {
      Path d = gen.resolve(p.replace('.', '/'));
      Files.createDirectories(d);
      Files.writeString(d.resolve("R.java"), rText.replace(decl, "package " + p + ";"));
    }

    // 6. BuildConfig (what AGP generates) in the app package and the extra packages; custom
    // buildConfigField values of the Gradle build are not known here: add them below if needed
    if (!"false".equals(opt.get("buildConfig"))) {
      String buildType = opt.getOrDefault("buildType", "debug");
      String versionCode = opt.getOrDefault("versionCode", manifestAttr(manifestText, "versionCode", "1"));
      String versionName = opt.getOrDefault("versionName", manifestAttr(manifestText, "versionName", "1.0"));
      List<String> bcPkgs = new ArrayList<>();
      bcPkgs.add(appPackage);
      for (String p : extra.split("[:,\\s]+")) if (!p.isBlank() && !p.trim().equals(appPackage)) bcPkgs.add(p.trim());
      for (String p : bcPkgs) {
        Path d = gen.resolve(p.replace('.', '/'));
        Files.createDirectories(d);
        Files.writeString(d.resolve("BuildConfig.java"), "package " + p + ";\n\n"
            + "public final class BuildConfig {\n"
            + "  public static final boolean DEBUG = Boolean.parseBoolean(\"" + buildType.equals("debug") + "\");\n"
            + "  public static final String APPLICATION_ID = \"" + applicationId + "\";\n"
            + "  public static final String LIBRARY_PACKAGE_NAME = \"" + p + "\";\n"
            + "  public static final String BUILD_TYPE = \"" + buildType + "\";\n"
            + "  public static final String FLAVOR = \"\";\n"
            + "  public static final int VERSION_CODE = " + Integer.parseInt(versionCode) + ";\n"
            + "  public static final String VERSION_NAME = \"" + versionName + "\";\n"
            + "}\n");
      }
    }

    for (String n : notes) System.out.println("[android-prep] " + n);
    System.out.printf("[android-prep] %d AARs, %d class files, %d res dirs, R in %d packages, %s in %d ms%n",
        aars.size(), classFiles, resDirs.size(), pkgs.size() + 1, apk, System.currentTimeMillis() - t0);
  }

  // ---------------------------------------------------------------- AAR handling
  static void unzip(Path zip, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory() || n.contains("..")) continue;
        if (!(n.equals("classes.jar") || n.equals("AndroidManifest.xml") || n.equals("R.txt")
            || n.startsWith("res/") || n.startsWith("libs/") || n.startsWith("assets/"))) continue;
        Path p = dest.resolve(n);
        Files.createDirectories(p.getParent());
        Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static int extractClasses(Path jar, Path out, Set<String> extracted) throws IOException {
    int n = 0;
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String name = e.getName();
        if (e.isDirectory() || name.contains("..")) continue;
        String upper = name.toUpperCase(Locale.ROOT);
        if (upper.equals("META-INF/MANIFEST.MF") || upper.endsWith(".SF") || upper.endsWith(".RSA")
            || upper.endsWith(".DSA") || name.endsWith("module-info.class")) continue;
        Path p = out.resolve(name);
        Files.createDirectories(p.getParent());
        if (name.startsWith("META-INF/services/") && Files.exists(p)) {
          // two AARs registering the same service: concatenate
          byte[] add = in.readAllBytes();
          Files.write(p, ("\n" + new String(add, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
        } else if (name.endsWith(".class")) {
          Files.write(p, jetify(in.readAllBytes()));
        } else {
          Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
        }
        extracted.add(name);
        if (name.endsWith(".class")) n++;
      }
    }
    return n;
  }

  // Some AARs on Maven Central (SmartRefreshLayout) are built against the old support library and
  // are meant to be jetified, as Gradle does: their class references are moved to androidx here.
  static final String[][] JETIFIER = {
    {"android/support/annotation/", "androidx/annotation/"},
    {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    {"android/support/v4/content/", "androidx/core/content/"},
    {"android/support/v4/graphics/ColorUtils", "androidx/core/graphics/ColorUtils"},
    {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/view/", "androidx/core/view/"},
    {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
  };

  static byte[] jetify(byte[] b) throws IOException {
    if (!new String(b, StandardCharsets.ISO_8859_1).contains("android/support/")) return b;
    java.nio.ByteBuffer in = java.nio.ByteBuffer.wrap(b);
    java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream(b.length + 256);
    java.io.DataOutputStream out = new java.io.DataOutputStream(bos);
    out.write(b, 0, 8);
    in.position(8);
    int count = in.getShort() & 0xffff;
    out.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = in.get() & 0xff;
      out.writeByte(tag);
      int len;
      switch (tag) {
        case 1:
          byte[] u = new byte[in.getShort() & 0xffff];
          in.get(u);
          String t = new String(u, StandardCharsets.ISO_8859_1);
          for (String[] m : JETIFIER) t = t.replace(m[0], m[1]);
          byte[] v = t.getBytes(StandardCharsets.ISO_8859_1);
          out.writeShort(v.length);
          out.write(v);
          continue;
        case 5: case 6: len = 8; i++; break;
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: len = 4; break;
        case 15: len = 3; break;
        case 7: case 8: case 16: case 19: case 20: len = 2; break;
        default: throw new IOException("constant pool tag " + tag);
      }
      byte[] raw = new byte[len];
      in.get(raw);
      out.write(raw);
    }
    out.write(b, in.position(), b.length - in.position());
    return bos.toByteArray();
  }

  static String manifestAttr(String manifestText, String attr, String dflt) {
    Matcher m = Pattern.compile("<manifest\\b[^>]*?\\sandroid:" + attr + "\\s*=\\s*\"([^\"]*)\"").matcher(manifestText);
    return m.find() ? m.group(1) : dflt;
  }

  static String manifestPackage(Path m) throws IOException {
    Matcher x = Pattern.compile("<manifest\\b[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(m));
    if (!x.find()) throw new IllegalStateException("no package in " + m + " (set appPackage=...)");
    return x.group(1);
  }

  // A small manifest merge: the <application> components (provider, receiver, service, activity)
  // of every library manifest are added to the app's, meta-data of a component declared twice
  // (androidx.startup's InitializationProvider) are united, and tools:node="remove" in the app
  // manifest (on a component or on one of its meta-data) is honoured. Nothing else is merged.
  static final String TOOLS_NS = "http://schemas.android.com/tools";
  static final Set<String> COMPONENTS = Set.of("activity", "activity-alias", "service", "receiver", "provider");

  static String mergeLibraryComponents(String appText, List<Path> libDirs) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Document app = f.newDocumentBuilder().parse(new ByteArrayInputStream(appText.getBytes(StandardCharsets.UTF_8)));
    String appPkg = app.getDocumentElement().getAttribute("package");
    Element application = firstChild(app.getDocumentElement(), "application");
    if (application == null) return appText;
    Map<String, Element> byKey = new HashMap<>();
    Set<String> removed = new HashSet<>();
    for (Element c : children(application)) {
      if (!COMPONENTS.contains(c.getLocalName())) continue;
      String key = c.getLocalName() + " " + fqName(c.getAttributeNS(ANDROID_NS, "name"), appPkg);
      if ("remove".equals(c.getAttributeNS(TOOLS_NS, "node"))) removed.add(key); else byKey.put(key, c);
    }
    int added = 0, merged = 0;
    for (Path d : libDirs) {
      Path m = d.resolve("AndroidManifest.xml");
      if (!Files.exists(m)) continue;
      Document lib = f.newDocumentBuilder().parse(m.toFile());
      String libPkg = lib.getDocumentElement().getAttribute("package");
      Element libApp = firstChild(lib.getDocumentElement(), "application");
      if (libApp == null) continue;
      for (Element c : children(libApp)) {
        if (!COMPONENTS.contains(c.getLocalName())) continue;
        String name = fqName(c.getAttributeNS(ANDROID_NS, "name"), libPkg);
        String key = c.getLocalName() + " " + name;
        if (removed.contains(key)) continue;
        Element mine = byKey.get(key);
        if (mine == null) {
          Element copy = (Element) app.importNode(c, true);
          copy.setAttributeNS(ANDROID_NS, "android:name", name);
          application.appendChild(copy);
          byKey.put(key, copy);
          added++;
        } else {
          merged++;
          Set<String> have = new HashSet<>();
          for (Element md : children(mine)) if ("meta-data".equals(md.getLocalName())) have.add(md.getAttributeNS(ANDROID_NS, "name"));
          for (Element md : children(c)) {
            if ("meta-data".equals(md.getLocalName()) && have.add(md.getAttributeNS(ANDROID_NS, "name"))) {
              mine.appendChild(app.importNode(md, true));
            }
          }
        }
      }
    }
    // drop what the app marked tools:node="remove" (components and meta-data)
    List<Element> drop = new ArrayList<>();
    NodeList all = app.getElementsByTagName("*");
    for (int i = 0; i < all.getLength(); i++) {
      Element e = (Element) all.item(i);
      if ("remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) drop.add(e);
    }
    for (Element e : drop) e.getParentNode().removeChild(e);
    notes.add("manifest: " + added + " library components added, " + merged + " merged into the app's");
    StringWriter w = new StringWriter();
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.transform(new DOMSource(app), new StreamResult(w));
    return w.toString();
  }

  static String fqName(String n, String pkg) {
    if (n.startsWith(".")) return pkg + n;
    return n.contains(".") ? n : pkg + "." + n;
  }

  static Element firstChild(Element e, String local) {
    for (Element c : children(e)) if (local.equals(c.getLocalName())) return c;
    return null;
  }

  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
    return l;
  }

  // ---------------------------------------------------------------- aapt 1 compatibility
  static void loadFrameworkAttrs(String aapt, String framework) throws Exception {
    Process p;
    try {
      p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
    } catch (IOException e) {
      throw new IllegalStateException("cannot run " + aapt + ": apt-get install aapt android-framework-res", e);
    }
    Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_.]+):").matcher("");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String l; (l = r.readLine()) != null; ) if (m.reset(l).find()) fwAttrs.add(m.group(1));
    }
    if (p.waitFor() != 0 || fwAttrs.isEmpty()) throw new IllegalStateException("cannot list attrs of " + framework);
  }

  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  static void collectMacros(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml")
          && p.getParent().getFileName().toString().startsWith("values"))::iterator) {
        Matcher m = MACRO.matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  static String expandMacros(String s) {
    for (int depth = 0; depth < 10 && s.contains("@macro/"); depth++) {
      s = MACRO_REF.matcher(s).replaceAll(r -> {
        String v = macros.get(r.group(1));
        if (v == null) throw new IllegalStateException("unknown macro " + r.group());
        return Matcher.quoteReplacement(v);
      });
    }
    return s;
  }

  static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

  static void collectIds(Path res, Set<String> ids) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml")
          && !p.getParent().getFileName().toString().startsWith("values"))::iterator) {
        Matcher m = PLUS_ID.matcher(Files.readString(f));
        while (m.find()) ids.add(m.group(1));
      }
    }
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static final Pattern API_QUALIFIER = Pattern.compile("^v(\\d+)$");

  static void copyRes(Path res, Path out, int fwApi) throws Exception {
    try (Stream<Path> s = Files.list(res)) {
      for (Path typeDir : (Iterable<Path>) s.filter(Files::isDirectory).sorted()::iterator) {
        String dn = typeDir.getFileName().toString();
        boolean tooNew = false;
        for (String q : dn.split("-")) {
          Matcher m = API_QUALIFIER.matcher(q);
          if (m.matches() && Integer.parseInt(m.group(1)) > fwApi) tooNew = true;
        }
        if (tooNew) { notes.add("skipped " + res.getParent().getFileName() + "/res/" + dn + " (needs API > " + fwApi + ")"); continue; }
        Path od = out.resolve(dn);
        Files.createDirectories(od);
        try (Stream<Path> fs = Files.list(typeDir)) {
          for (Path f : (Iterable<Path>) fs.filter(Files::isRegularFile).sorted()::iterator) {
            String fn = f.getFileName().toString();
            if (!fn.endsWith(".xml")) { Files.copy(f, od.resolve(fn), StandardCopyOption.REPLACE_EXISTING); continue; }
            String text = expandMacros(Files.readString(f));
            if (dn.startsWith("values")) {
              Files.writeString(od.resolve(fn), rewriteValues(text));
            } else {
              text = dropUnknownAndroidXmlAttrs(text);
              if (text.contains(AAPT_NS)) extractInlineXml(text, od, fn.replaceAll("\\.xml$", ""));
              else Files.writeString(od.resolve(fn), text);
            }
          }
        }
      }
    }
  }

  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  static final Pattern ATTR_ELEM = Pattern.compile("<attr\\b([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL);
  static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");
  static final Pattern FORMAT = Pattern.compile("\\s*\\bformat=\"[^\"]*\"");
  static final Pattern ANDROID_ITEM = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);

  static String rewriteValues(String t) {
    // aapt2-only <macro> definitions: their uses were expanded already
    t = MACRO.matcher(t).replaceAll("");
    // aapt2 shorthand <id name="x"/> -> <item type="id" name="x"/>
    t = t.replaceAll("<id(\\s[^>]*?)\\s*/>", "<item type=\"id\"$1/>")
         .replaceAll("<id(\\s[^>]*?)>\\s*</id>", "<item type=\"id\"$1/>");
    // aapt2 takes fractions in <dimen>; aapt 1 wants an <item> that allows them
    t = t.replaceAll("<dimen(\\s[^>]*)>\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
    // declare-styleable: drop repeated attrs, no format on android: attrs, rename android: attrs
    // the framework we link against lacks (android:lStar -> android_lStar keeps the R field name
    // Styleable_android_lStar that library code reads)
    t = STYLEABLE.matcher(t).replaceAll(sm -> {
      Map<String, String> kept = new LinkedHashMap<>();
      String body = ATTR_ELEM.matcher(sm.group(2)).replaceAll(am -> {
        String elem = am.group();
        Matcher nm = NAME.matcher(am.group(1));
        if (!nm.find()) return Matcher.quoteReplacement(elem);
        String name = nm.group(1);
        if (name.startsWith("android:")) {
          String a = name.substring(8);
          if (fwAttrs.contains(a)) {
            elem = FORMAT.matcher(elem).replaceFirst("");
          } else {
            notes.add("styleable attr android:" + a + " unknown to the framework: declared as android_" + a);
            name = "android_" + a;
            elem = "<attr name=\"" + name + "\" format=\"" + ANY_FORMAT + "\"/>";
          }
        }
        String prev = kept.get(name);
        if (prev == null) { kept.put(name, elem); return "\u0000" + name + "\u0000"; }
        if (elem.length() > prev.length()) kept.put(name, elem); // keep the fuller declaration, once
        return "";
      });
      for (Map.Entry<String, String> e : kept.entrySet()) body = body.replace("\u0000" + e.getKey() + "\u0000", e.getValue());
      return Matcher.quoteReplacement(sm.group(1) + body + sm.group(3));
    });
    // style items for android: attrs the framework lacks
    t = ANDROID_ITEM.matcher(t).replaceAll(im -> {
      if (fwAttrs.contains(im.group(1))) return Matcher.quoteReplacement(im.group());
      notes.add("dropped style item android:" + im.group(1));
      return "";
    });
    return t;
  }

  static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");

  static String dropUnknownAndroidXmlAttrs(String t) {
    return ANDROID_XML_ATTR.matcher(t).replaceAll(m -> {
      if (fwAttrs.contains(m.group(1))) return Matcher.quoteReplacement(m.group());
      notes.add("dropped attribute android:" + m.group(1));
      return "";
    });
  }

  // aapt2 inline resources (<aapt:attr name="android:x"><child/></aapt:attr>) -> separate files
  // in the same resource type dir, referenced as @type/file__N (what aapt2 does, named $file__N)
  static void extractInlineXml(String text, Path typeDir, String base) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    String type = typeDir.getFileName().toString().split("-")[0];
    int[] counter = {0};
    extractFrom(doc, typeDir, base, type, counter, f);
    write(doc, typeDir.resolve(base + ".xml"));
  }

  static void extractFrom(Document doc, Path typeDir, String base, String type, int[] counter, DocumentBuilderFactory f) throws Exception {
    NodeList list = doc.getElementsByTagNameNS(AAPT_NS, "attr");
    while (list.getLength() > 0) {
      Element inline = (Element) list.item(0);
      Element parent = (Element) inline.getParentNode();
      String attrName = inline.getAttribute("name");
      Element child = null;
      for (Node n = inline.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) { child = (Element) n; break; }
      parent.removeChild(inline);
      if (child == null) continue;
      String newName = base + "__" + counter[0]++;
      Document nd = f.newDocumentBuilder().newDocument();
      Element root = (Element) nd.importNode(child, true);
      nd.appendChild(root);
      root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
      if (nd.getElementsByTagNameNS(AAPT_NS, "attr").getLength() > 0) {
        root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:aapt", AAPT_NS);
        extractFrom(nd, typeDir, base, type, counter, f);
      }
      write(nd, typeDir.resolve(newName + ".xml"));
      String local = attrName.contains(":") ? attrName.substring(attrName.indexOf(':') + 1) : attrName;
      if (attrName.startsWith("android:")) parent.setAttributeNS(ANDROID_NS, "android:" + local, "@" + type + "/" + newName);
      else parent.setAttribute(local, "@" + type + "/" + newName);
      list = doc.getElementsByTagNameNS(AAPT_NS, "attr");
    }
  }

  static void write(Document d, Path p) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    try (OutputStream o = Files.newOutputStream(p)) { t.transform(new DOMSource(d), new StreamResult(o)); }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
    }
  }
}
