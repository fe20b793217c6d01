/*
 * Prepares an Android module for JVM builds and tests in one pass driven by main. Two stamp keys
 * gate the work. When the AAR key matches, unpacking, class merging, asset copying and resource
 * rewriting are skipped, but manifest merging, aapt linking and R generation still rerun on any
 * pass that is not up to date. The later steps share static state: readFramework must fill
 * frameworkAttrs and frameworkApi first, and collectMacros must see every AAR before any rewrite.
 * rewriteValues fills compatAttrs and dropped, which are written out afterwards, and aapt's R.txt
 * feeds the per-library R classes.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Turns the AARs of this module into plain class-path material for Maven, and links the resources.
 * Run by the build with the single-file launcher:
 *   java PrepareAndroid.java AAPT TARGET_DIR MANIFEST APP_RES FRAMEWORK_RES PACKAGE EXTRA_PACKAGES
 * 1. unpacks every AAR listed in TARGET_DIR/aar-classpath.txt into TARGET_DIR/aars/NAME and merges
 *    its classes.jar and libs/*.jar into TARGET_DIR/classes;
 * 2. rewrites each AAR's res/ into res-aapt1/, in the syntax that Debian's aapt (v1) reads;
 * 3. runs aapt over the app's and the libraries' resources: TARGET_DIR/android/resources.ap_, R.java for
 *    PACKAGE and EXTRA_PACKAGES, and one R per library package with the symbols of that library's R.txt;
 * 3a. merges the libraries' manifests into the app's (permissions, providers, services, receivers, activities,
 *    meta-data), as the Android build does: TARGET_DIR/android/AndroidManifest.xml;
 * 4. writes com/android/tools/test_config.properties, which tells Robolectric where the manifest and the
 *    resource table are.
 */
public class PrepareAndroid {
    /**
     * Set once at the top of main before any helper runs; the helpers resolve all their inputs and
     * outputs against these directories.
     */
    static Path target, aarsDir, classesDir, androidDir, rDir;
    /**
     * Attribute names of the -I framework table, filled by readFramework; clean, rewriteValues and
     * rewriteXml drop or rename any android: attribute missing from it.
     */
    static Set<String> frameworkAttrs = new HashSet<>();
    /**
     * The framework's versionCode, or 29 when badging shows none; rewriteRes skips resource
     * directories whose -vN qualifier is above it.
     */
    static int frameworkApi;
    /**
     * Macro name to trimmed body, gathered from every AAR; a later AAR that defines the same name
     * overwrites the earlier one.
     */
    static final Map<String, String> macros = new HashMap<>();
    /**
     * One line per item left out or renamed for the framework table; written to
     * dropped-for-framework.txt and counted in the final message.
     */
    static final List<String> dropped = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        long start = System.currentTimeMillis();
        String aapt = args[0];
        target = Paths.get(args[1]).toAbsolutePath().normalize();
        Path manifest = Paths.get(args[2]).toAbsolutePath().normalize();
        Path appRes = Paths.get(args[3]).toAbsolutePath().normalize();
        Path framework = Paths.get(args[4]);
        // EXTRA_PACKAGES is optional and defaults to empty; it is a colon-separated list, split
        // that way at the ownPackages step.
        String pkg = args[5], extraPackages = args.length > 6 ? args[6] : "";
        aarsDir = target.resolve("aars");
        classesDir = target.resolve("classes");
        androidDir = target.resolve("android");
        rDir = target.resolve("generated-sources/r");

        List<Path> aars = new ArrayList<>();
        // An empty or blank class-path file yields the single entry "", which is skipped, so the
        // run proceeds with no AARs.
        for (String p : Files.readString(target.resolve("aar-classpath.txt")).trim().split(File.pathSeparator))
            if (!p.isBlank()) aars.add(Paths.get(p));

        // The AAR key covers each AAR's path and byte size, the framework's path, size and
        // modification time, and the text of this script (the "self" system property, else the
        // file name in the working directory); content changes that keep path and size are not
        // seen.
        String aarKey = "assets;" + hash(aars.stream().map(p -> p + ":" + p.toFile().length()).collect(Collectors.joining("\n"))
                + "\n" + framework + ":" + framework.toFile().length() + ":" + framework.toFile().lastModified()
                + "\n" + Files.readString(Paths.get(System.getProperty("self", "PrepareAndroid.java"))));
        // The resource key builds on the AAR key, so any AAR change also invalidates the
        // resources; it adds the packages, the manifest's time and size, and the script's hash.
        StringBuilder resInput = new StringBuilder(aarKey).append(framework).append(pkg).append(extraPackages)
                .append(Files.getLastModifiedTime(manifest)).append(Files.size(manifest))
                .append(hash(Files.readString(Paths.get(System.getProperty("self", "PrepareAndroid.java")))));

        if (Files.isDirectory(appRes)) try (Stream<Path> s = Files.walk(appRes)) {
            // Sorting makes the key independent of walk order; directories take part too, with
            // their own times and sizes.
            for (Path p : s.sorted().collect(Collectors.toList()))
                resInput.append(p).append(Files.getLastModifiedTime(p)).append(Files.size(p));
        }
        String resKey = hash(resInput.toString());
        Path aarStamp = androidDir.resolve("aars.stamp"), resStamp = androidDir.resolve("res.stamp");
        // The AARs also count as stale when the test config is gone, since deleting the classes
        // directory alone would otherwise leave the stamp matching.
        boolean aarsFresh = Files.exists(aarStamp) && Files.readString(aarStamp).equals(aarKey)
                && Files.exists(classesDir.resolve("com/android/tools/test_config.properties"));
        if (aarsFresh && Files.exists(resStamp) && Files.readString(resStamp).equals(resKey)) {
            System.out.printf("PrepareAndroid: up to date (%d AARs), %d ms%n", aars.size(), System.currentTimeMillis() - start);
            return;
        }
        Files.createDirectories(androidDir);
        // Runs even when only the resources are stale, because mergeManifests consults
        // frameworkAttrs through clean.
        readFramework(aapt, framework);

        List<Path> libDirs = new ArrayList<>();
        if (!aarsFresh) {
            deleteTree(aarsDir);
            deleteTree(classesDir);
            Files.createDirectories(classesDir);
            // A TreeMap so the concatenated service files are written in a fixed, sorted order.
            Map<String, ByteArrayOutputStream> services = new TreeMap<>();
            for (Path aar : aars) {
                // The extraction directory is the AAR's file name without ".aar"; the same
                // expression is repeated below to find that directory again.
                Path dir = aarsDir.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
                unzip(aar, dir);
                List<Path> jars = new ArrayList<>();
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
                for (Path jar : jars) mergeJar(jar, services);
            }
            for (Map.Entry<String, ByteArrayOutputStream> e : services.entrySet()) {
                Path out = classesDir.resolve(e.getKey());
                Files.createDirectories(out.getParent());
                Files.write(out, e.getValue().toByteArray());
            }
            // the libraries' assets (a device-name table, fonts...) go into the resource APK (-A), first one wins
            deleteTree(androidDir.resolve("assets"));
            for (Path aar : aars) {
                Path from = aarsDir.resolve(aar.getFileName().toString().replaceAll("\\.aar$", "")).resolve("assets");
                if (Files.isDirectory(from)) try (Stream<Path> s = Files.walk(from)) {
                    for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                        Path to = androidDir.resolve("assets").resolve(from.relativize(f).toString());
                        Files.createDirectories(to.getParent());
                        if (!Files.exists(to)) Files.copy(f, to);
                    }
                }
            }
            // All macros are collected before any rewrite, so a reference in one library resolves
            // against a macro defined in another.
            for (Path aar : aars) collectMacros(aarsDir.resolve(aar.getFileName().toString().replaceAll("\\.aar$", "")));
            for (Path aar : aars) {
                Path dir = aarsDir.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
                if (Files.isDirectory(dir.resolve("res"))) rewriteRes(dir.resolve("res"), dir.resolve("res-aapt1"));
            }
            // Must follow every rewriteRes call, since rewriteValues is what fills compatAttrs.
            writeCompatAttrs();
            Files.write(androidDir.resolve("dropped-for-framework.txt"), dropped);
        }
        // Built outside the AAR branch so that, when the AARs are fresh, the libraries with
        // rewritten resources are still found on disk.
        for (Path aar : aars) {
            Path dir = aarsDir.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            if (Files.isDirectory(dir.resolve("res-aapt1"))) libDirs.add(dir);
        }

        Path merged = androidDir.resolve("AndroidManifest.xml");
        mergeManifests(manifest, aars, pkg, merged);
        // From here on the merged manifest is the one given to aapt and written into the test
        // config.
        manifest = merged;

        // aapt: the app's resources first (the first -S wins), then the compat attrs, then each library's
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -m puts R.java under package directories below -J, -f overwrites existing output, and
        // --auto-add-overlay lets later -S directories add resources the first one lacks.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework.toString()));
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        // Always passed: writeCompatAttrs creates it on an AAR pass, and it stays in place when
        // the AARs are fresh.
        cmd.addAll(List.of("-S", androidDir.resolve("compat-res").toString()));
        for (Path d : libDirs) cmd.addAll(List.of("-S", d.resolve("res-aapt1").toString()));
        // --output-text-symbols writes R.txt into androidDir, which writeLibraryRs reads for the
        // final resource values.
        cmd.addAll(List.of("-J", rDir.toString(), "--output-text-symbols", androidDir.toString(),
                "-F", androidDir.resolve("resources.ap_").toString()));
        if (!extraPackages.isBlank()) cmd.addAll(List.of("--extra-packages", extraPackages));
        if (Files.isDirectory(androidDir.resolve("assets"))) cmd.addAll(List.of("-A", androidDir.resolve("assets").toString()));
        // Saved before running, so the exact command can be repeated by hand when aapt fails.
        Files.writeString(androidDir.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The merged output is read to the end before waitFor, so the process cannot stall on a
        // full pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed (command in " + androidDir.resolve("aapt-command.txt") + ")");
        }

        // aapt already writes R for these packages; writeLibraryRs skips them. An empty
        // EXTRA_PACKAGES adds "", which matches no manifest package.
        Set<String> ownPackages = new HashSet<>(List.of(pkg));
        ownPackages.addAll(Arrays.asList(extraPackages.split(":")));
        writeLibraryRs(libDirs, ownPackages);

        Path config = classesDir.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk="
                + androidDir.resolve("resources.ap_") + "\nandroid_custom_package=" + pkg + "\n");
        // The stamps are written last, so a failure at any earlier step leaves them stale and the
        // next run redoes the work.
        Files.writeString(aarStamp, aarKey);
        Files.writeString(resStamp, resKey);
        System.out.printf("PrepareAndroid: %d AARs, %d with resources, %d items left out for the framework table, %d ms%n",
                aars.size(), libDirs.size(), dropped.size(), System.currentTimeMillis() - start);
    }

    // ---- manifest merge --------------------------------------------------------------------------

    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Attributes are matched by namespace URI rather than by prefix, so a library may bind any
     * prefix to these namespaces.
     */
    static final String TOOLS_NS = "http://schemas.android.com/tools";

    /**
     * Adds each library's uses-permission and application children to the app's manifest. An element
     * that is already there (same tag and android:name) gets the library's children it lacks (the
     * start-up provider's meta-data); tools:node="remove" drops the element; ${applicationId} becomes
     * the package; tools attributes and framework attributes that the -I table lacks are left out.
     */
    static void mergeManifests(Path appManifest, List<Path> aars, String pkg, Path out) throws Exception {
        // Parsing is namespace-aware so that getAttributeNS finds android:name and tools:node.
        // Removals are only recorded while merging and applied at the end, so a later library's
        // remove also drops what an earlier one added.
        javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        org.w3c.dom.Document doc = f.newDocumentBuilder().parse(appManifest.toFile());
        org.w3c.dom.Element root = doc.getDocumentElement();
        // The app manifest must contain an application element; without one this is null, and the
        // first library application child fails to merge.
        org.w3c.dom.Element app = (org.w3c.dom.Element) root.getElementsByTagName("application").item(0);
        Set<String> removed = new HashSet<>();
        for (Path aar : aars) {
            Path m = aarsDir.resolve(aar.getFileName().toString().replaceAll("\\.aar$", "")).resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            // Only uses-permission and the application's children are taken from a library; its
            // other top-level elements are ignored.
            org.w3c.dom.Element lib = f.newDocumentBuilder().parse(m.toFile()).getDocumentElement();
            for (org.w3c.dom.Element e : children(lib)) {
                if (e.getTagName().equals("uses-permission")) mergeElement(doc, root, e, pkg, removed);
                if (e.getTagName().equals("application")) for (org.w3c.dom.Element c : children(e)) mergeElement(doc, app, c, pkg, removed);
            }
        }
        // Any child of the root or the application whose "tag name" key was recorded is removed,
        // whether it came from the app or from a library; children returns a copy, so removing
        // while looping is fine.
        for (org.w3c.dom.Element parent : List.of(root, app))
            for (org.w3c.dom.Element e : children(parent))
                if (removed.contains(e.getTagName() + " " + e.getAttributeNS(ANDROID_NS, "name"))) parent.removeChild(e);
        javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
        t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(out.toFile()));
    }

    /**
     * A snapshot list of the direct element children, skipping text and comments, so callers can
     * change the tree while iterating.
     */
    static List<org.w3c.dom.Element> children(org.w3c.dom.Element e) {
        List<org.w3c.dom.Element> list = new ArrayList<>();
        for (org.w3c.dom.Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof org.w3c.dom.Element) list.add((org.w3c.dom.Element) n);
        return list;
    }

    static void mergeElement(org.w3c.dom.Document doc, org.w3c.dom.Element parent, org.w3c.dom.Element e, String pkg, Set<String> removed) {
        // The key is the tag plus android:name; an element without a name gets "tag " and, by the
        // check below, never matches, so it is always appended.
        String key = e.getTagName() + " " + e.getAttributeNS(ANDROID_NS, "name");
        if ("remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) { removed.add(key); return; }
        org.w3c.dom.Element existing = null;
        for (org.w3c.dom.Element c : children(parent))
            if (!e.getAttributeNS(ANDROID_NS, "name").isEmpty() && key.equals(c.getTagName() + " " + c.getAttributeNS(ANDROID_NS, "name"))) existing = c;
        // An element the app already marks with tools:node="remove" keeps the library's copy out
        // and is itself removed by the final pass.
        if (existing != null && "remove".equals(existing.getAttributeNS(TOOLS_NS, "node"))) { removed.add(key); return; }
        if (existing == null) {
            parent.appendChild(clean(doc, e, pkg));
        } else if (!e.getTagName().equals("uses-permission")) {
            for (org.w3c.dom.Element c : children(e)) mergeElement(doc, existing, c, pkg, removed);
        }
    }

    static org.w3c.dom.Element clean(org.w3c.dom.Document doc, org.w3c.dom.Element e, String pkg) {
        // Cleans a deep copy imported into the app document; the library's own tree is left as
        // parsed. The app's own elements never pass through here.
        org.w3c.dom.Element copy = (org.w3c.dom.Element) doc.importNode(e, true);
        List<org.w3c.dom.Element> all = new ArrayList<>(List.of(copy));
        org.w3c.dom.NodeList nested = copy.getElementsByTagName("*");
        for (int i = 0; i < nested.getLength(); i++) all.add((org.w3c.dom.Element) nested.item(i));
        for (org.w3c.dom.Element el : all) {
            org.w3c.dom.NamedNodeMap attrs = el.getAttributes();
            // Walks the attributes backwards because removing one shrinks the NamedNodeMap and
            // shifts the later indices.
            for (int i = attrs.getLength() - 1; i >= 0; i--) {
                org.w3c.dom.Attr a = (org.w3c.dom.Attr) attrs.item(i);
                boolean tools = TOOLS_NS.equals(a.getNamespaceURI()) || "xmlns:tools".equals(a.getName());
                // Drops tools-namespace attributes, the xmlns:tools declaration and android:
                // attributes the framework table lacks; every kept value has ${applicationId}
                // replaced by the package.
                if (tools || (ANDROID_NS.equals(a.getNamespaceURI()) && !frameworkAttrs.contains(a.getLocalName()))) el.removeAttributeNode(a);
                else a.setValue(a.getValue().replace("${applicationId}", pkg));
            }
        }
        return copy;
    }

    // ---- framework table -------------------------------------------------------------------------

    static void readFramework(String aapt, Path framework) throws Exception {
        // The API level comes from the framework's badging versionCode; the attribute set collects
        // the names from the lines of the resource dump that the pattern matches.
        String badging = run(aapt, "dump", "badging", framework.toString());
        Matcher m = Pattern.compile("versionCode='(\\d+)'").matcher(badging);
        frameworkApi = m.find() ? Integer.parseInt(m.group(1)) : 29;
        Matcher a = Pattern.compile("spec resource 0x0101\\w+ android:attr/(\\w+)").matcher(
                run(aapt, "dump", "resources", framework.toString()));
        while (a.find()) frameworkAttrs.add(a.group(1));
    }

    /**
     * Runs a command with stderr merged into stdout and returns the whole output; a non-zero exit
     * throws with the command and its output.
     */
    static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + " failed:\n" + out);
        return out;
    }

    // ---- AARs and classes ------------------------------------------------------------------------

    static void unzip(Path zip, Path dir) throws IOException {
        // Entries are normalized, and any that would land outside dir are skipped. Directory
        // entries are skipped too, since parent directories are made for each file; existing files
        // are replaced.
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir) || e.isDirectory()) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Service files from every jar are concatenated, each followed by a newline. Other META-INF
     * entries are dropped except .kotlin_module files. Everything else is copied only if not
     * already present and only if it stays inside classesDir.
     */
    static void mergeJar(Path jar, Map<String, ByteArrayOutputStream> services) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                if (name.startsWith("META-INF/services/")) {
                    ByteArrayOutputStream buf = services.computeIfAbsent(name, k -> new ByteArrayOutputStream());
                    buf.write(in.readAllBytes());
                    buf.write('\n');
                    continue;
                }
                if (name.startsWith("META-INF/") && !name.endsWith(".kotlin_module")) continue;
                Path out = classesDir.resolve(name).normalize();
                if (!out.startsWith(classesDir) || Files.exists(out)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out);
            }
        }
    }

    // ---- resource rewrite for aapt v1 ------------------------------------------------------------

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    /**
     * Reads only XML files whose directory name starts with "values"; an AAR without res adds
     * nothing.
     */
    static void collectMacros(Path aarDir) throws IOException {
        Path res = aarDir.resolve("res");
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /**
     * Reads a trailing -vN qualifier: "drawable-v24" gives 24, "layout-sw600dp-v13" gives 13, and
     * "values" gives 0, so unqualified directories are never skipped.
     */
    static int apiOf(String dirName) {
        Matcher m = Pattern.compile("-v(\\d+)$").matcher(dirName);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    /**
     * Rebuilds out from scratch, one qualifier directory at a time. With frameworkApi 29,
     * "values-v31" is logged and skipped while "values-v21" is kept; non-XML files are copied as
     * they are, and values XML and other XML take different rewrites.
     */
    static void rewriteRes(Path res, Path out) throws IOException {
        deleteTree(out);
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
            for (Path dir : dirs) {
                String name = dir.getFileName().toString();
                if (apiOf(name) > frameworkApi) {
                    dropped.add(res.getParent().getFileName() + "/" + name + " (API " + apiOf(name) + ")");
                    continue;
                }
                Path outDir = out.resolve(name);
                Files.createDirectories(outDir);
                try (DirectoryStream<Path> files = Files.newDirectoryStream(dir)) {
                    for (Path f : files) {
                        Path o = outDir.resolve(f.getFileName());
                        if (!f.toString().endsWith(".xml")) {
                            Files.copy(f, o);
                        } else if (name.startsWith("values")) {
                            Files.writeString(o, rewriteValues(Files.readString(f), f));
                        } else {
                            Files.writeString(o, rewriteXml(Files.readString(f), f));
                        }
                    }
                }
            }
        }
    }

    static String replaceMacroRefs(String s) {
        // At most five rounds, so a macro whose body names another macro resolves: @macro/a to
        // @macro/b to @string/x takes two. Unknown names stay as written, which uses up all five
        // rounds.
        for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
            m.appendTail(sb);
            s = sb.toString();
        }
        return s;
    }

    /**
     * STYLEABLE captures the opening tag, the body and the closing tag, so only the body is
     * rewritten.
     */
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>(.*?)</attr>)", Pattern.DOTALL);
    static final Pattern ANDROID_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:(\\w+)\"[^>]*>.*?</item>", Pattern.DOTALL);
    /**
     * android: attributes seen in styleables that the framework table lacks. A sorted set, so
     * compat_attrs.xml lists each name once in order.
     */
    static final Set<String> compatAttrs = new TreeSet<>();

    /**
     * The rewrites apply in order: macro definitions removed, macro references expanded, then the
     * element forms aapt v1 reads, then styleables and android: style items.
     */
    static String rewriteValues(String s, Path file) {
        s = MACRO.matcher(s).replaceAll("");
        s = replaceMacroRefs(s);
        // A bare id element such as <id name="x"/> becomes <item type="id" name="x"/>.
        s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>");
        s = s.replaceAll("<font\\s+name=\"([^\"]+)\"\\s*>(.*?)</font>", "<item name=\"$1\" type=\"font\">$2</item>");
        // Only plain numbers and percentages match, so "50%p" or "0.5" become fraction items,
        // while "16dp" stays a normal dimen.
        s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([-\\d.]+%p?)</dimen>",
                "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        Matcher st = STYLEABLE.matcher(s);
        StringBuilder sb = new StringBuilder();
        // Within each styleable, a repeated attr name is removed. An android:NAME the framework
        // knows is kept but reduced to a bare reference, and an unknown one becomes a reference to
        // android_NAME, recorded for writeCompatAttrs.
        while (st.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = ATTR.matcher(st.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) {
                String name = a.group(1), repl;
                if (!seen.add(name)) {
                    repl = "";
                } else if (name.startsWith("android:")) {
                    String bare = name.substring(8);
                    if (frameworkAttrs.contains(bare)) {
                        repl = "<attr name=\"" + name + "\"/>";
                    } else {
                        compatAttrs.add(bare);
                        dropped.add(file + ": styleable attr android:" + bare + " -> android_" + bare);
                        repl = "<attr name=\"android_" + bare + "\"/>";
                    }
                } else {
                    repl = a.group(0);
                }
                a.appendReplacement(body, Matcher.quoteReplacement(repl));
            }
            a.appendTail(body);
            st.appendReplacement(sb, Matcher.quoteReplacement(st.group(1) + body + st.group(3)));
        }
        st.appendTail(sb);
        s = sb.toString();
        // Style items naming an unknown android: attribute are removed together with their leading
        // whitespace, and each one is logged.
        Matcher it = ANDROID_ITEM.matcher(s);
        sb = new StringBuilder();
        while (it.find()) {
            boolean known = frameworkAttrs.contains(it.group(1));
            if (!known) dropped.add(file + ": item android:" + it.group(1));
            it.appendReplacement(sb, Matcher.quoteReplacement(known ? it.group(0) : ""));
        }
        it.appendTail(sb);
        return sb.toString();
    }

    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");

    static String rewriteXml(String s, Path file) {
        s = replaceMacroRefs(s);
        s = s.replace("\"@id/", "\"@+id/");
        Matcher m = ANDROID_XML_ATTR.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            boolean known = frameworkAttrs.contains(m.group(1));
            if (!known) dropped.add(file + ": attribute android:" + m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(known ? m.group(0) : ""));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Declares each renamed attribute as android_NAME with a broad format, so styleables can use
     * it with values of any of those kinds. No renamed attributes still yields an empty resources
     * file, keeping the compat-res directory valid.
     */
    static void writeCompatAttrs() throws IOException {
        Path values = androidDir.resolve("compat-res/values");
        Files.createDirectories(values);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String a : compatAttrs)
            sb.append("  <attr name=\"android_").append(a)
              .append("\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n");
        Files.writeString(values.resolve("compat_attrs.xml"), sb.append("</resources>\n").toString());
    }

    // ---- R classes of the libraries ----------------------------------------------------------------

    static void writeLibraryRs(List<Path> libDirs, Set<String> ownPackages) throws IOException {
        // Each R.txt line is "javaType type name value", split into at most four fields so an
        // int[] value such as "{ 0x1, 0x2 }" stays whole. For example, "int string title
        // 0x7f0b0001" maps "string title" to "int 0x7f0b0001".
        Map<String, String> finalValues = new HashMap<>();   // "type name" -> "javaType value"
        for (String line : Files.readAllLines(androidDir.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) finalValues.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        Map<String, Map<String, TreeSet<String>>> byPackage = new TreeMap<>();
        for (Path dir : libDirs) {
            Path rTxt = dir.resolve("R.txt");
            // A library's package comes from its manifest text. A library with no package
            // attribute, or one whose package is the app's or an extra package, gets no R here.
            Matcher pm = Pattern.compile("package=\"([\\w.]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (!pm.find() || ownPackages.contains(pm.group(1))) continue;
            Map<String, TreeSet<String>> types = byPackage.computeIfAbsent(pm.group(1), k -> new TreeMap<>());
            // The library's own R.txt supplies only names; the values come from the linked table,
            // so the ids match resources.ap_.
            if (Files.exists(rTxt)) {
                for (String line : Files.readAllLines(rTxt)) {
                    String[] f = line.split(" ", 4);
                    if (f.length == 4) types.computeIfAbsent(f[1], k -> new TreeSet<>()).add(f[2]);
                }
            } else {  // no R.txt: the whole table
                for (String key : finalValues.keySet()) {
                    String[] f = key.split(" ");
                    types.computeIfAbsent(f[0], k -> new TreeSet<>()).add(f[1]);
                }
            }
        }
        // One R.java per package, with a nested class per resource type. Names missing from the
        // final table, such as items dropped by the rewrite, are skipped; int[] values get an
        // int[] field, and everything else an int.
        for (Map.Entry<String, Map<String, TreeSet<String>>> e : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String name : t.getValue()) {
                    String v = finalValues.get(t.getKey() + " " + name);
                    if (v == null) continue;
                    String[] jv = v.split(" ", 2);
                    sb.append("    public static ").append(jv[0].equals("int[]") ? "final int[] " : "final int ")
                      .append(name).append(" = ").append(jv[1]).append(";\n");
                }
                sb.append("  }\n");
            }
            // The package's dots become directories under rDir, the layout a Java compiler expects
            // for sources.
            Path out = rDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n").toString());
        }
    }

    // ---- helpers -----------------------------------------------------------------------------------

    static String hash(String s) throws Exception {
        // Lowercase hex SHA-256 of the UTF-8 text, always 64 characters.
        byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : d) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /**
     * Does nothing when the path is absent; the reverse order deletes children before their parent
     * directories.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
