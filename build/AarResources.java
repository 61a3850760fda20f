// Builds the Android resources of the app without Gradle/AGP. Run by Maven (maven-antrun-plugin) as
//   java build/AarResources.java key=value ...   (single-file source launch, JDK 11+; keys: see main())
// Steps:
//  0. unzip each AAR named in aar-list= (written by `dependency:list -DoutputAbsoluteArtifactFilename`) into a
//     folder of its own under unpack= (test scope: test-unpack=), dropping folders of AARs no longer listed;
//     Maven's own unpackers know no "aar" type;
//  1. every unpacked AAR with a non-empty res/: inline <macro>s (aapt2 of Android 10 predates them),
//     then `aapt2 compile` it (cached: redone only when its res/ is newer than the .zip);
//  2. `aapt2 compile` the app's res/, then `aapt2 link` everything (libraries as overlays, the app last so it wins)
//     against the framework resources of <androidJar> into <workDir>/resources.ap_ (assets included)
//     and R.java for r-package= (default: the manifest's package; final int fields: constants usable in switch);
//  3. for every AAR package whose R.txt is not empty, a small R whose inner classes extend the app's
//     (same fields, same ids: the library bytecode's getstatic resolves through the superclass);
//  4. com/android/tools/test_config.properties for Robolectric (binary resources).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class AarResources {
  /**
   * DOTALL lets the manifest start tag span several lines, and the reluctant [^>]* keeps the
   * search inside that one tag; the whitespace required before package excludes prefixed
   * attributes such as tools:package.
   */
  static final Pattern PKG = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL);
  /**
   * Only a macro whose body contains no '<' matches, so a body with markup is neither collected
   * nor stripped; group 2 is trimmed when it is stored.
   */
  static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern INNER = Pattern.compile("public static final class (\\w+) \\{");

  public static void main(String[] args) throws Exception {
    Map<String, String> a = new HashMap<>();
    // Splits each argument at its first '=', so a value may itself contain '='; an argument
    // without '=' makes substring(0, -1) throw, and a repeated key keeps its last value.
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
    // Each of these keys is required: a missing one hands Paths.get a null and the build stops
    // here.
    Path manifest = Paths.get(a.get("manifest")), res = Paths.get(a.get("res")), assets = Paths.get(a.get("assets")),
        androidJar = Paths.get(a.get("android-jar")), work = Paths.get(a.get("work")), gen = Paths.get(a.get("gen")),
        testCfg = Paths.get(a.get("test-config")), aarDir = Paths.get(a.get("unpack"));
    String aapt2 = a.getOrDefault("aapt2", "aapt2");
    // Unpacking runs first, so the listing below sees exactly the AARs that are still on the
    // dependency list.
    unpack(Paths.get(a.get("aar-list")), aarDir, Paths.get(a.get("test-unpack")));
    Path flat = work.resolve("flat");
    Files.createDirectories(flat);

    List<Path> aars;
    // Sorted by folder name, so the overlay order given to link, and with it which library wins a
    // clash, stays the same from run to run.
    try (Stream<Path> s = Files.list(aarDir)) { aars = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }

    // macros of all libraries (material 1.12 defines ~375, all "?attr/x")
    Map<String, String> macros = new HashMap<>();
    // All definitions are gathered before any library is compiled, so one library may use a macro
    // defined in another; a name defined twice keeps the value from the later folder in sorted
    // order.
    for (Path aar : aars) for (Path f : xmlFiles(aar.resolve("res"))) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = MACRO_DEF.matcher(read(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }

    List<Path> zips = new ArrayList<>();
    for (Path aar : aars) {
      Path r = aar.resolve("res");
      List<Path> files = allFiles(r);
      // A library with no res/ folder, or an empty one, gets no zip and takes no part in linking.
      if (files.isEmpty()) continue;
      Path zip = flat.resolve(aar.getFileName() + ".zip");
      zips.add(zip);
      // The compiled zip is reused when it is not older than the newest file under res/: with the
      // newest file at 1000 ms and the zip at 1200 ms the compile is skipped, while a file at 1500
      // ms redoes it.
      if (Files.exists(zip) && Files.getLastModifiedTime(zip).toMillis() >= newest(files)) continue;
      Path src = r;
      // A plain substring test: any XML file containing the text macro sends the whole tree
      // through the copy below, and files without definitions or references come out unchanged.
      if (files.stream().anyMatch(f -> f.toString().endsWith(".xml") && read(f).contains("macro"))) {
        src = work.resolve("res-filtered").resolve(aar.getFileName().toString());
        deleteTree(src);
        for (Path f : files) {
          Path t = src.resolve(r.relativize(f).toString());
          Files.createDirectories(t.getParent());
          if (f.toString().endsWith(".xml")) {
            String x = read(f);
            x = MACRO_DEF.matcher(x).replaceAll("");
            Matcher m = MACRO_REF.matcher(x);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
              String v = macros.get(m.group(1));
              // A reference to a name that no library defines stops the build instead of passing
              // an unresolved @macro on to aapt2.
              if (v == null) throw new IllegalStateException("unknown macro " + m.group(1) + " in " + f);
              // quoteReplacement keeps any $ or backslash in the value literal, so a value
              // ?attr/colorPrimary replaces @macro/title_color exactly as written.
              m.appendReplacement(sb, Matcher.quoteReplacement(v));
            }
            m.appendTail(sb);
            Files.writeString(t, sb.toString());
          } else {
            Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
      run(aapt2, "compile", "--dir", src.toString(), "-o", zip.toString());
    }

    Path appZip = flat.resolve("app.zip");
    if (Files.isDirectory(res)) {
      Files.deleteIfExists(appZip);
      run(aapt2, "compile", "--dir", res.toString(), "-o", appZip.toString());
      zips.add(appZip);
    }

    // the R package may differ from the application id that the manifest names (Gradle's namespace)
    String appPkg = a.getOrDefault("r-package", match(PKG, read(manifest)));
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = work.resolve("resources.ap_");
    List<String> link = new ArrayList<>(List.of(aapt2, "link", "-o", apk.toString(), "-I", androidJar.toString(),
        "--manifest", manifest.toString(), "--auto-add-overlay", "--custom-package", appPkg,
        "--java", gen.toString(), "--output-text-symbols", work.resolve("R.txt").toString()));
    if (Files.isDirectory(assets)) { link.add("-A"); link.add(assets.toString()); }
    for (Path z : zips) { link.add("-R"); link.add(z.toString()); }
    run(link.toArray(new String[0]));

    Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
    String rSrc = read(appR);
    Set<String> appTypes = new TreeSet<>();
    Matcher im = INNER.matcher(rSrc);
    while (im.find()) appTypes.add(im.group(1));
    // inner classes must not be final so that the libraries' R classes can extend them
    Files.writeString(appR, INNER.matcher(rSrc).replaceAll("public static class $1 {"));

    Map<String, Set<String>> libTypes = new TreeMap<>();
    for (Path aar : aars) {
      Path mf = aar.resolve("AndroidManifest.xml"), rtxt = aar.resolve("R.txt");
      if (!Files.exists(mf) || !Files.exists(rtxt)) continue;
      String pkg = match(PKG, read(mf));
      if (pkg == null || pkg.equals(appPkg)) continue;
      Set<String> types = libTypes.computeIfAbsent(pkg, k -> new TreeSet<>());
      for (String line : Files.readAllLines(rtxt)) {
        // R.txt lines read like "int string app_name 0x7f010000", so p[1] is the type (string, or
        // styleable on int[] lines); a blank line splits into one empty field and is skipped.
        String[] p = line.trim().split("\\s+");
        if (p.length >= 2) types.add(p[1]);
      }
    }
    int n = 0;
    for (Map.Entry<String, Set<String>> e : libTypes.entrySet()) {
      if (e.getValue().isEmpty()) continue;
      StringBuilder sb = new StringBuilder("/* Generated by build/AarResources.java: same ids as " + appPkg + ".R */\n")
          .append("package ").append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (String t : e.getValue()) {
        // A type that the app's R lacks is left out, since there is no class to extend; the
        // library's R then simply has no such inner class.
        if (!appTypes.contains(t)) continue;
        sb.append("  public static final class ").append(t).append(" extends ").append(appPkg).append(".R.").append(t)
            .append(" { private ").append(t).append("() {} }\n");
      }
      sb.append("}\n");
      Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.toString());
      n++;
    }

    Path cfg = testCfg.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties p = new Properties();
    p.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
    p.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    p.setProperty("android_merged_assets", assets.toAbsolutePath().toString());
    // no android_custom_package: Robolectric would take it for the application id, which is the manifest's package
    try (Writer w = Files.newBufferedWriter(cfg)) { p.store(w, "generated by build/AarResources.java"); }
    System.out.println("AarResources: " + zips.size() + " resource sets linked into " + apk + "; R for " + appPkg
        + " and " + n + " library packages");
  }

  /**
   * Matches lines of the form group:artifact:aar:version:scope:path.aar with optional surrounding
   * spaces; for example "  g:lib:aar:1.2:test:/r/lib-1.2.aar" gives artifact lib, version 1.2 and
   * scope test, while jar lines never match.
   */
  static final Pattern LISTED = Pattern.compile("^\\s*([^:\\s]+):([^:]+):aar:([^:]+):(\\w+):(.+?\\.aar)\\s*$");

  /** Unzips every AAR of the dependency list into main/<artifactId>-<version>/ or test/..., unless already done. */
  static void unpack(Path list, Path main, Path test) throws IOException {
    Map<Path, Path> wanted = new LinkedHashMap<>();
    for (String line : Files.readAllLines(list)) {
      Matcher m = LISTED.matcher(line);
      if (!m.matches()) continue;
      // Scope test goes under test and every other scope under main, each in a folder named
      // artifactId-version.
      Path dir = (m.group(4).equals("test") ? test : main).resolve(m.group(2) + "-" + m.group(3));
      wanted.put(dir, Paths.get(m.group(5)));
    }
    for (Path root : List.of(main, test)) {
      if (!Files.isDirectory(root)) continue;
      try (Stream<Path> s = Files.list(root)) {
        // Anything under either root that is not a wanted folder, stray files included, is
        // deleted; this relies on those paths being built exactly as in the map above.
        for (Path d : s.collect(Collectors.toList())) if (!wanted.containsKey(d)) deleteTree(d);
      }
    }
    for (Map.Entry<Path, Path> e : wanted.entrySet()) {
      Path dir = e.getKey(), aar = e.getValue(), stamp = dir.resolve(".unpacked");
      // Skipped when the stamp is not older than the .aar; the stamp is written only after the
      // last entry, so an interrupted unzip leaves none and is redone from scratch.
      if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) continue;
      deleteTree(dir);
      try (java.util.zip.ZipInputStream z = new java.util.zip.ZipInputStream(Files.newInputStream(aar))) {
        for (java.util.zip.ZipEntry ze; (ze = z.getNextEntry()) != null; ) {
          Path t = dir.resolve(ze.getName()).normalize();
          // normalize followed by startsWith refuses entries such as ../x that would land outside
          // the AAR's folder.
          if (!t.startsWith(dir)) throw new IOException("bad entry " + ze.getName());
          if (ze.isDirectory()) { Files.createDirectories(t); continue; }
          Files.createDirectories(t.getParent());
          Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
        }
      }
      Files.createDirectories(dir);
      Files.writeString(stamp, "");
    }
  }

  static void run(String... cmd) throws IOException, InterruptedException {
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // The output is read to the end before waitFor, so a chatty aapt2 cannot block on a full pipe;
    // stderr is already merged into it.
    String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = pr.waitFor();
    // aapt2 warns about a chunk type of newer framework tables; keep only real messages
    String msgs = out.lines().filter(l -> !l.contains("Unknown chunk type")).collect(Collectors.joining("\n"));
    if (!msgs.isBlank()) System.out.println(msgs);
    // The output is printed before a non-zero exit throws, so aapt2's own error messages appear
    // next to the failing command.
    if (rc != 0) throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd));
  }
  static String read(Path f) {
    // Unchecked, so read can be called inside the stream lambda above.
    try { return Files.readString(f); } catch (IOException e) { throw new UncheckedIOException(e); }
  }
  static String match(Pattern p, String s) { Matcher m = p.matcher(s); return m.find() ? m.group(1) : null; }
  static List<Path> allFiles(Path d) throws IOException {
    if (!Files.isDirectory(d)) return List.of();
    try (Stream<Path> s = Files.walk(d)) { return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
  }
  static List<Path> xmlFiles(Path d) throws IOException {
    return allFiles(d).stream().filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
  }
  static long newest(List<Path> files) throws IOException {
    long t = 0;
    for (Path f : files) t = Math.max(t, Files.getLastModifiedTime(f).toMillis());
    return t;
  }
  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      // Reverse order puts children before their parents, so each folder is already empty when it
      // is deleted.
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }
}
