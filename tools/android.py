#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (see shared/BUILD-NOTES.md and README.md).

  aar-classes AARS OUT          extract classes.jar and libs/*.jar of each AAR into OUT
  native SRC OUT                build each SRC/*.c into OUT/lib<name>.so (JNI)
  prepare MODULE PACKAGE        resources of an app module: library res rewritten for aapt v1, aapt,
                                R classes, Robolectric's test_config, the source copy kapt reads
  after-kapt MODULE             drop kapt outputs that have a committed twin, and stale components
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
GENERATED = re.compile(r"(_HiltComponents|_ComponentTreeDeps|_GeneratedInjector|_MembersInjector|"
                       r"_HiltModules[A-Za-z_]*|Factory)\.java$|(^|/)(Hilt_|Dagger)[^/]*\.java$")


def aar_classes(aars, out):
    os.makedirs(out, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(aars, "*.aar"))):
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                        for entry in jar.namelist():
                            # .kotlin_module files let kotlinc find top-level functions
                            if (entry.endswith(".class") and not entry.startswith("META-INF/")) or \
                                    entry.endswith(".kotlin_module"):
                                jar.extract(entry, out)


def native(src, out):
    os.makedirs(out, exist_ok=True)
    java_home = os.environ.get("JAVA_HOME") or os.path.dirname(os.path.dirname(
        os.path.realpath(shutil.which("javac"))))
    for c in sorted(glob.glob(os.path.join(src, "*.c"))):
        name = os.path.splitext(os.path.basename(c))[0]
        subprocess.check_call(["gcc", "-shared", "-fPIC", "-O2", "-I" + java_home + "/include",
                               "-I" + java_home + "/include/linux", c, "-o",
                               os.path.join(out, "lib%s.so" % name)])


# ---------------------------------------------------------------- library resources for aapt v1

def api_level(qualifiers):
    m = re.search(r"(^|-)v(\d+)($|-)", qualifiers)
    return int(m.group(2)) if m else 0


def rewrite_values(text, macros):
    text = re.sub(r"<id\s+name=", "<item type=\"id\" name=", text)
    text = re.sub(r"<macro\s+name=\"[^\"]*\">.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<public\s[^>]*/>|<public-group.*?</public-group>|<overlayable.*?</overlayable>", "",
                  text, flags=re.S)
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([\d.]+%)</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="lStar"/>')

    def styleable(m):
        seen, body = set(), []
        for a in re.finditer(r"<attr\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", m.group(2), re.S):
            name = a.group(1)
            if name in seen:
                continue
            seen.add(name)
            s = a.group(0)
            if name.startswith("android:"):
                s = re.sub(r"\s+format=\"[^\"]*\"", "", s)
            body.append(s)
        return m.group(1) + "\n".join(body) + "</declare-styleable>"
    text = re.sub(r"(<declare-styleable[^>]*>)(.*?)</declare-styleable>", styleable, text, flags=re.S)
    return text


def extract_aapt_attrs(path, text, counter):
    """Inline <aapt:attr> blocks become files of their own (aapt v1 ignores them silently)."""
    res_dir = os.path.dirname(os.path.dirname(path))
    base = os.path.splitext(os.path.basename(path))[0]

    def repl(m):
        attr, inner = m.group(1), m.group(2).strip()
        root = re.match(r"<([\w:.]+)", inner).group(1)
        kind = "animator" if root in ("objectAnimator", "set", "animator", "propertyValuesHolder") and \
            "android:propertyName" in inner or root == "objectAnimator" else \
            "interpolator" if root.endswith("Interpolator") else "drawable"
        counter[0] += 1
        name = "%s__%d" % (base, counter[0])
        os.makedirs(os.path.join(res_dir, kind), exist_ok=True)
        if "xmlns:android" not in inner.split(">", 1)[0]:
            inner = re.sub(r"^<([\w:.]+)", r'<\1 xmlns:android="http://schemas.android.com/apk/res/android"',
                           inner, count=1)
        open(os.path.join(res_dir, kind, name + ".xml"), "w").write(inner)
        return "\0%s=\"@%s/%s\"\0" % (attr, kind, name)

    pattern = re.compile(r"<aapt:attr\s+name=\"([^\"]+)\"\s*>(.*?)</aapt:attr>", re.S)
    while True:
        new = pattern.sub(repl, text, count=1)
        if new == text:
            break
        # move the attribute into the nearest opening tag before the block
        before, attr, after = new.split("\0", 2)
        idx = before.rfind("<")
        while before[idx + 1] in "/!":
            idx = before.rfind("<", 0, idx)
        close = before.find(">", idx)
        if before[close - 1] == "/":
            close -= 1
        text = before[:close] + " " + attr + before[close:] + after
    return text


def copy_library_res(aar_dir, out_root, ids):
    """Each library's res, rewritten where aapt v1 cannot read aapt2's syntax."""
    res_dirs = []
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        with zipfile.ZipFile(aar) as z:
            names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
            if not names:
                continue
            lib = os.path.basename(aar)[:-4]
            target = os.path.join(out_root, lib)
            macros = {}
            for n in names:
                if n.startswith("res/values") and n.endswith(".xml"):
                    for m in re.finditer(r"<macro\s+name=\"([^\"]+)\">(.*?)</macro>", z.read(n).decode()):
                        macros[m.group(1)] = m.group(2)
            counter = [0]
            for n in names:
                folder = n.split("/")[1]
                qual = folder.split("-", 1)[1] if "-" in folder else ""
                if api_level(qual) >= 30:
                    continue
                path = os.path.join(target, n)
                if folder.startswith("values"):
                    # aapt v1 reads one file per path across its -S folders: give each its own name
                    path = os.path.join(target, "res", folder, lib + "_" + os.path.basename(n))
                os.makedirs(os.path.dirname(path), exist_ok=True)
                data = z.read(n)
                if n.endswith(".xml"):
                    text = data.decode("utf-8")
                    text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
                    if folder.startswith("values"):
                        text = rewrite_values(text, macros)
                    else:
                        text = extract_aapt_attrs(path, text, counter)
                        for m in re.finditer(r"[\"']@id/([\w.]+)", text):
                            ids.add(m.group(1))
                    for m in re.finditer(r">@id/([\w.]+)<", text):
                        ids.add(m.group(1))
                    data = text.encode("utf-8")
                open(path, "wb").write(data)
            res_dirs.append(os.path.join(target, "res"))
    return res_dirs


def app_res(src, dst, ids):
    """The app's own res; navigation graphs go in as xml, which aapt v1 knows."""
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for nav in glob.glob(os.path.join(dst, "navigation*")):
        target = nav.replace("navigation", "xml", 1)
        os.makedirs(target, exist_ok=True)
        for f in os.listdir(nav):
            shutil.move(os.path.join(nav, f), os.path.join(target, f))
        os.rmdir(nav)
    for path in glob.glob(os.path.join(dst, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = text.replace("@navigation/", "@xml/")
        for m in re.finditer(r"[\"']@id/([\w.]+)", new):
            ids.add(m.group(1))
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


ERRORS = [
    # (pattern in aapt's output, fix applied to the file it names)
    (re.compile(r"^(.+?):(\d+): error: No resource identifier found for attribute '(\w+)' in package 'android'"),
     lambda text, m: re.sub(r"\s+android:%s=\"[^\"]*\"" % m.group(3), "", text)),
    (re.compile(r"^(.+?):(\d+): error: Error: No resource found that matches the given name: attr 'android:(\w+)'"),
     lambda text, m: re.sub(r"<item name=\"android:%s\">.*?</item>|<attr name=\"android:%s\"\s*/>" %
                            (m.group(3), m.group(3)), "", text, flags=re.S)),
]


def run_aapt(cmd, lib_roots):
    for attempt in range(40):
        r = subprocess.run(cmd, capture_output=True, text=True)
        if r.returncode == 0:
            return r
        fixed = False
        for line in (r.stdout + r.stderr).splitlines():
            for pattern, fix in ERRORS:
                m = pattern.match(line)
                if m and any(os.path.abspath(m.group(1)).startswith(root) for root in lib_roots):
                    text = open(m.group(1), encoding="utf-8").read()
                    new = fix(text, m)
                    if new != text:
                        open(m.group(1), "w", encoding="utf-8").write(new)
                        fixed = True
        if not fixed:
            sys.stderr.write(r.stdout + r.stderr)
            sys.exit("aapt failed")
    sys.exit("aapt: too many rounds of fixes")


def read_rtxt(path):
    table = {}
    for line in open(path):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_r_class(package, entries, out_dir, final):
    by_type = {}
    for (typ, name), (jtype, value) in sorted(entries.items()):
        by_type.setdefault(typ, []).append((name, jtype, value))
    mod = "public static final" if final else "public static"
    lines = ["/* Written by tools/android.py from aapt's R.txt. */", "package %s;" % package, "",
             "public final class R {"]
    for typ in sorted(by_type):
        lines.append("  public static final class %s {" % typ)
        for name, jtype, value in by_type[typ]:
            if jtype == "int[]":
                value = "new int[]" + value
            lines.append("    %s %s %s = %s;" % (mod, jtype, name, value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(out_dir, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")


def library_r_classes(aar_dir, table, out_dir, app_package):
    done = set()
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r"package=\"([\w.]+)\"", manifest).group(1)
            if package in done or package == app_package or "R.txt" not in z.namelist():
                continue
            done.add(package)
            entries = {}
            for line in z.read("R.txt").decode("utf-8").splitlines():
                parts = line.split(" ", 3)
                if len(parts) < 3:
                    continue
                key = (parts[1], parts[2])
                alt = (parts[1], parts[2].replace("_android_", "_"))
                if key in table:
                    entries[key] = table[key]
                elif alt in table:
                    entries[key] = table[alt]
            if entries:
                write_r_class(package, entries, out_dir, final=False)


def check_committed_r(path, table):
    """The committed R.java is the app's R: each value it gives a resource that exists must be the
    one aapt assigned (public.xml pins them)."""
    wrong = []
    for m in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", open(path).read(), re.S):
        typ = m.group(1)
        if typ in ("attr", "styleable"):
            continue
        for name, value in re.findall(r"public static int (\w+) = (\d+);", m.group(2)):
            got = table.get((typ, name))
            if got and int(got[1], 16) != int(value):
                wrong.append("%s/%s: R.java %s, aapt %s" % (typ, name, hex(int(value)), got[1]))
    if wrong:
        sys.exit("committed R.java and the resources disagree:\n  " + "\n  ".join(wrong))


def prepare(module, package):
    target = os.path.join(module, "target")
    aars = os.path.join(target, "aars")
    # Robolectric's own AARs (androidx.test) reach the test class path through test-classes.
    test_aars = os.path.join(target, "test-aars")
    shutil.rmtree(test_aars, ignore_errors=True)
    os.makedirs(test_aars)
    for aar in glob.glob(os.path.join(aars, "*.aar")):
        base = os.path.basename(aar)
        if base.startswith(("monitor-", "espresso-idling-resource-")):
            shutil.copy(aar, test_aars)
    aar_classes(test_aars, os.path.join(target, "test-classes"))

    ids = set()
    lib_root = os.path.join(target, "libres")
    shutil.rmtree(lib_root, ignore_errors=True)
    lib_dirs = copy_library_res(aars, lib_root, ids)
    res = os.path.join(target, "res-app")
    app_res(os.path.join(module, "src", "main", "res"), res, ids)
    ids_dir = os.path.join(target, "res-ids")
    os.makedirs(os.path.join(ids_dir, "values"), exist_ok=True)
    open(os.path.join(ids_dir, "values", "ids.xml"), "w").write(
        "<resources>\n%s\n</resources>\n" % "\n".join('  <item type="id" name="%s"/>' % i for i in sorted(ids)))

    rdir = os.path.join(target, "rtxt")
    os.makedirs(rdir, exist_ok=True)
    ap = os.path.join(target, "app.ap_")
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(module, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK_RES,
           "-S", res]
    for d in lib_dirs:
        cmd += ["-S", d]
    cmd += ["-S", ids_dir, "-F", ap, "--output-text-symbols", rdir, "-J", rdir]
    assets = os.path.join(module, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    run_aapt(cmd, [os.path.abspath(lib_root)])

    table = read_rtxt(os.path.join(rdir, "R.txt"))
    # no `navigation` type in aapt v1: R.navigation.X takes the value of the xml resource
    for (typ, name), v in list(table.items()):
        if typ == "xml" and os.path.exists(os.path.join(module, "src", "main", "res", "navigation", name + ".xml")):
            table[("navigation", name)] = v
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    library_r_classes(aars, table, gen, package)
    committed = glob.glob(os.path.join(module, "src", "main", "java", *package.split("."), "R.java"))
    if not committed:
        write_r_class(package, table, gen, final=True)
    else:
        check_committed_r(committed[0], table)

    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
            os.path.abspath(os.path.join(module, "src", "main", "AndroidManifest.xml")),
            os.path.abspath(ap), package))

    # kapt reads a copy of the sources without the committed generated files
    kapt_src = os.path.join(target, "kapt-src")
    shutil.rmtree(kapt_src, ignore_errors=True)
    src = os.path.join(module, "src", "main", "java")
    for dirpath, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), src)
            if f.endswith(".java") and GENERATED.search(rel):
                continue
            os.makedirs(os.path.join(kapt_src, os.path.dirname(rel)), exist_ok=True)
            shutil.copy(os.path.join(dirpath, f), os.path.join(kapt_src, rel))


def after_kapt(module):
    target = os.path.join(module, "target")
    src = os.path.join(module, "src", "main", "java")
    kapt = os.path.join(target, "generated-sources", "kapt", "compile")
    for dirpath, _, files in os.walk(kapt):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), kapt)
            if os.path.exists(os.path.join(src, rel)):
                os.remove(os.path.join(dirpath, f))
    for stale in glob.glob(os.path.join(target, "generated-sources", "annotations", "**", "Dagger*"), recursive=True) + \
            glob.glob(os.path.join(target, "classes", "**", "*_HiltComponents*.class"), recursive=True):
        os.remove(stale)


if __name__ == "__main__":
    cmd, args = sys.argv[1], sys.argv[2:]
    {"aar-classes": aar_classes, "native": native, "prepare": prepare, "after-kapt": after_kapt}[cmd](*args)
