#!/usr/bin/env python3
"""Build step run by maven-antrun (generate-sources): unpacks the AAR dependencies, makes their resources readable by
Debian's aapt1 (API 29 framework), compiles src/main/res with them into target/resources.ap_ and com.ralmetro.android.R,
writes an R class for each library package, and tells Robolectric where the resources are.

Usage: python3 android_res.py <target dir>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.abspath(__file__))
TARGET = os.path.abspath(sys.argv[1])
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
SRC = os.path.join(TARGET, "src-filtered")
CLASSES = os.path.join(TARGET, "classes")
AARS = os.path.join(TARGET, "aars")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src/main/res")
ASSETS = os.path.join(ROOT, "src/main/assets")
ALIASES = os.path.join(ROOT, "src/main/r-aliases.tsv")
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:attr/(\w+)", out))


def unpack(aar, dest):
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    os.makedirs(CLASSES, exist_ok=True)
    for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith("/") or n.startswith("META-INF/versions/") or n == "module-info.class":
                        continue
                    if n.startswith("META-INF/") and not n.endswith(".kotlin_module"):
                        continue
                    z.extract(n, CLASSES)
                    if n.endswith(".class"):
                        jetify(os.path.join(CLASSES, n))


# Pre-AndroidX binaries (SmartRefreshLayout 2.x, expandablerecyclerview 1.0) name android.support classes; the app builds on
# AndroidX, so their class files get the AndroidX names as Jetifier would give them.
JETIFY = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/view/animation/FastOutSlowInInterpolator", "androidx/interpolator/view/animation/FastOutSlowInInterpolator"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]


def jetify(path):
    data = open(path, "rb").read()
    if b"android/support/" not in data:
        return
    count = int.from_bytes(data[8:10], "big")
    out, i, k = bytearray(data[:10]), 10, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + n].decode("utf-8", "surrogatepass")
            for old, new in JETIFY:
                text = text.replace(old, new)
            b = text.encode("utf-8", "surrogatepass")
            out += bytes([1]) + len(b).to_bytes(2, "big") + b
            i += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
            if tag in (5, 6):
                k += 1
        k += 1
    out += data[i:]
    open(path, "wb").write(bytes(out))


MACRO = re.compile(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", re.S)


def fix_res(res, known_attrs, placeholders):
    """Rewrites aapt2-era resources so that aapt1 accepts them."""
    for d in list(os.listdir(res)):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    for f in glob.glob(os.path.join(res, "values*", "*.xml")):
        for name, body in MACRO.findall(open(f, encoding="utf-8").read()):
            macros[name] = body.strip()

    def inline(s):
        for _ in range(10):
            n = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), s)
            if n == s:
                break
            s = n
        return s

    def unknown(m):
        return m.group(1) not in known_attrs

    for f in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(f, encoding="utf-8").read()
        orig = text
        kind = os.path.basename(os.path.dirname(f)).split("-")[0]
        text = MACRO.sub("", text)
        text = inline(text)
        if kind == "values":
            text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
            text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
            text = re.sub(r"<font\s+name=\"([^\"]+)\"\s*>([^<]*)</font>", r'<item type="font" name="\1">\2</item>', text)
            text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>([^<]*%)</dimen>", r'<item name="\1" type="dimen">\2</item>', text)
            text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>\s*(-?[0-9.]+)\s*</dimen>",
                          r'<item name="\1" type="dimen" format="float">\2</item>', text)

            def styleable(m):
                body, seen, lines = m.group(2), set(), []
                for a in re.finditer(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", body, re.S):
                    s = a.group(0)
                    nm = re.search(r"name=\"([^\"]+)\"", s).group(1)
                    if nm in seen:
                        continue
                    seen.add(nm)
                    if nm.startswith("android:"):
                        an = nm[8:]
                        if an not in known_attrs:
                            placeholders.add(an)
                            s = '<attr name="android_%s"/>' % an
                        else:
                            s = '<attr name="%s"/>' % nm
                    lines.append(s)
                return m.group(1) + "\n".join(lines) + "</declare-styleable>"
            text = re.sub(r"(<declare-styleable[^>]*>)(.*?)</declare-styleable>", styleable, text, flags=re.S)
            text = re.sub(r"<item\s+name=\"android:(\w+)\"[^>]*>.*?</item>",
                          lambda m: "" if unknown(m) else m.group(0), text, flags=re.S)
            text = re.sub(r"<item\s+name=\"android:(\w+)\"[^>]*/>", lambda m: "" if unknown(m) else m.group(0), text)
        else:
            text = text.replace('"@id/', '"@+id/')
            text = re.sub(r"\s+android:(\w+)=\"[^\"]*\"", lambda m: "" if unknown(m) else m.group(0), text)
        if text != orig:
            open(f, "w", encoding="utf-8").write(text)


def aar_package(dest):
    m = re.search(r'package="([^"]+)"', open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read())
    return m.group(1) if m else None


def write_library_r(pkg, rtxt, values):
    """An R class for a library package: only its own symbols, with the values of the merged table (as AGP does)."""
    types = {}
    for line in open(rtxt, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, typ, name, _ = parts
        types.setdefault(typ, []).append((kind, name))
    out = ["package %s;" % pkg, "", "public final class R {"]
    for typ, entries in sorted(types.items()):
        out.append("  public static final class %s {" % typ)
        for kind, name in entries:
            val = values.get((typ, name))
            if kind == "int[]":
                out.append("    public static final int[] %s = %s;" % (name, val or "{}"))
            else:
                out.append("    public static final int %s = %s;" % (name, val or "0"))
        out.append("  }")
    out.append("}")
    d = os.path.join(SRC, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w", encoding="utf-8").write("\n".join(out) + "\n")


def apply_aliases(rjava):
    """The code reads some resources under a second, short name (the data-binding mapper's layout ids, styleable indexes):
    r-aliases.tsv gives each such R field the value of the field it stands for."""
    text = open(rjava, encoding="utf-8").read()
    by_type = {}
    for line in open(ALIASES, encoding="utf-8"):
        if line.strip() and not line.startswith("#"):
            typ, name, target = line.rstrip("\n").split("\t")
            by_type.setdefault(typ, []).append((name, target))

    def fix_class(m):
        typ, body = m.group(1), m.group(2)
        vals = dict(re.findall(r"public static final int (\w+)\s*=\s*(\w+);", body))
        for name, target in by_type.get(typ, []):
            if target not in vals:
                raise SystemExit("r-aliases.tsv: no field %s.%s" % (typ, target))
            if name in vals:
                body = re.sub(r"(public static final int %s\s*=\s*)\w+;" % re.escape(name), r"\g<1>%s;" % vals[target], body)
            else:
                body += "        public static final int %s=%s;\n" % (name, vals[target])
        return "public static final class %s {%s" % (typ, body)
    text = re.sub(r"public static final class (\w+) \{(.*?)(?=\n    \})", fix_class, text, flags=re.S)
    open(rjava, "w", encoding="utf-8").write(text)


def main():
    known = framework_attrs()
    if os.path.isdir(AARS):
        shutil.rmtree(AARS)
    os.makedirs(AARS)
    placeholders = set()
    libs = []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aar-files", "*.aar"))):
        dest = os.path.join(AARS, os.path.basename(aar)[:-4])
        unpack(aar, dest)
        if os.path.isdir(os.path.join(dest, "res")):
            fix_res(os.path.join(dest, "res"), known, placeholders)
            libs.append(dest)
        elif os.path.exists(os.path.join(dest, "R.txt")):
            libs.append(dest)
    ph = os.path.join(AARS, "placeholders", "res", "values")
    os.makedirs(ph)
    open(os.path.join(ph, "attrs.xml"), "w").write(
        "<resources>\n" + "".join('  <attr name="android_%s" format="reference"/>\n' % a for a in sorted(placeholders))
        + "</resources>\n")
    os.makedirs(SRC, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "--no-crunch",
           "-M", MANIFEST] + (["-S", APP_RES] if os.path.isdir(APP_RES) else [])
    for d in libs:
        if os.path.isdir(os.path.join(d, "res")):
            cmd += ["-S", os.path.join(d, "res")]
    cmd += ["-S", os.path.join(AARS, "placeholders", "res"), "-I", FRAMEWORK, "-J", SRC,
            "--output-text-symbols", TARGET, "-F", os.path.join(TARGET, "resources.ap_")]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(1)
    values = {}
    for line in open(os.path.join(TARGET, "R.txt"), encoding="utf-8"):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            values[(parts[1], parts[2])] = parts[3]
    app_pkg = re.search(r'package="([^"]+)"', open(MANIFEST, encoding="utf-8").read()).group(1)
    if os.path.exists(ALIASES):
        apply_aliases(os.path.join(SRC, *app_pkg.split("."), "R.java"))
    in_tree = {os.path.dirname(p)[len(SRC) + 1:].replace("/", ".") for p in glob.glob(os.path.join(SRC, "**", "R.java"), recursive=True)}
    done = {app_pkg}
    for d in libs:
        pkg, rtxt = aar_package(d), os.path.join(d, "R.txt")
        if pkg and pkg not in done and pkg not in in_tree and os.path.exists(rtxt) and os.path.getsize(rtxt):
            write_library_r(pkg, rtxt, values)
            done.add(pkg)
    cfg = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, "test_config.properties"), "w").write(
        "android_resource_apk=%s\nandroid_merged_manifest=%s\n" % (os.path.join(TARGET, "resources.ap_"), MANIFEST))


if __name__ == "__main__":
    main()
