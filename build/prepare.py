#!/usr/bin/env python3
"""Android steps of the Maven build (generate-sources), run by exec-maven-plugin.

1. Copies src/main/java and stubs/ to target/generated-sources/app, less the pom's build.excluded.
2. Unpacks each AAR (target/aars, target/aars-test): classes into target/classes (test-classes),
   res made readable for aapt v1 (API 29): -vNN folders above 29 dropped, framework attrs that API 29
   lacks taken out (and given back to the R classes at their real ids), <macro> expanded, aapt2-only
   syntax rewritten.
3. Packs src/main/res, stubs/res and the AARs' res with aapt v1 into target/resources.ap_, pinning
   every shipped resource that a given R.java names at the given id (res/values/public.xml made
   here); fails when a pinned id comes out different.
4. Writes the libraries' R classes (names from each AAR's R.txt) and full R classes for the packages
   in FULL_R_PACKAGES, with the final ids, and Robolectric's test_config.properties.
Usage: prepare.py <build.excluded> <local maven repository>
"""
import fnmatch, hashlib, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.dorvoria.wxj"
GIVEN_R = ["src/main/java/com/dorvoria/wxj/R.java", "src/main/java/com/garsatix/lib_base/R.java",
           "src/main/java/com/belrenor/sdk/R.java"]
# Packages without an AAR or a given R.java whose code reads R: they get the whole table.
FULL_R_PACKAGES = ["com.garsatix.lib_common", "com.lxj.xpopup"]
RES_DIRS = ["src/main/res", "stubs/res"]
UNPACK_VERSION = "2"  # raise when the unpacking changes, so old unpacked AARs are made again
ANDROID_ALL = "org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar"


def ant_regex(pattern):
    out = ""
    i = 0
    while i < len(pattern):
        if pattern.startswith("**/", i):
            out += "(?:.*/)?"; i += 3
        elif pattern.startswith("**", i):
            out += ".*"; i += 2
        elif pattern[i] == "*":
            out += "[^/]*"; i += 1
        else:
            out += re.escape(pattern[i]); i += 1
    return re.compile(out + "$")


def copy_sources(excluded):
    pats = [ant_regex(p.strip()) for p in excluded.split(",") if p.strip()]
    dest = os.path.join(T, "generated-sources/app")
    shutil.rmtree(dest, ignore_errors=True)
    for root in ["src/main/java", "stubs"]:
        top = os.path.join(BASE, root)
        for d, _, files in os.walk(top):
            for f in files:
                if not f.endswith((".kt", ".java")):
                    continue
                rel = os.path.relpath(os.path.join(d, f), top).replace(os.sep, "/")
                if any(p.match(rel) for p in pats):
                    continue
                os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(d, f), os.path.join(dest, rel))


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True,
                         check=True).stdout
    return set(re.findall(r"spec resource 0x0101\w+ android:attr/(\w+): flags=0x40000000", out))


def android_all_attrs(repo):
    out = subprocess.run(["javap", "-constants", "-cp", os.path.join(repo, ANDROID_ALL),
                          "android.R$attr"], capture_output=True, text=True, check=True).stdout
    return {m.group(1): int(m.group(2)) for m in
            re.finditer(r"public static final int (\w+) = (-?\d+);", out)}


def fix_res(res_dir, known, removed, macros):
    """Rewrites one library's res in place for aapt v1."""
    for d in os.listdir(res_dir):
        m = re.search(r"-v(\d+)(?:-|$)", d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res_dir, d))
    unknown = lambda name: name not in known
    for d in os.listdir(res_dir):
        for f in os.listdir(os.path.join(res_dir, d)):
            p = os.path.join(res_dir, d, f)
            if not f.endswith(".xml"):
                continue
            s = open(p, encoding="utf-8").read()
            o = s
            if d.startswith("values"):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s):
                    macros[m.group(1)] = m.group(2).strip()
                s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", s)
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                           r'<item type="dimen" name="\1" format="fraction">\2</item>', s)
                s = re.sub(r'\s*<overlayable[\s\S]*?</overlayable>', "", s)
                s = re.sub(r'\s*<staging-public-group[\s\S]*?</staging-public-group>', "", s)

                def styleable(m):
                    body = m.group(2)
                    def attr(a):
                        name = a.group(1)
                        if unknown(name):
                            removed.setdefault(m.group(1), []).append(name)
                            return ""
                        return '<attr name="android:%s"/>' % name if "format=" in a.group(0) and "/>" in a.group(0) else a.group(0)
                    body = re.sub(r'<attr\s+(?:format="[^"]*"\s+)?name="android:(\w+)"[^>]*?/>', attr, body)
                    return '<declare-styleable name="%s"%s</declare-styleable>' % (m.group(1), body)
                s = re.sub(r'<declare-styleable name="([^"]+)"([\s\S]*?)</declare-styleable>', styleable, s)
                s = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[\s\S]*?</item>',
                           lambda m: "" if unknown(m.group(1)) else m.group(0), s)
                s = re.sub(r'\s*<item name="android:(\w+)"[^>]*/>',
                           lambda m: "" if unknown(m.group(1)) else m.group(0), s)
            else:
                s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: "" if unknown(m.group(1)) else m.group(0), s)
                s = s.replace('"@id/', '"@+id/')
            if s != o:
                open(p, "w", encoding="utf-8").write(s)


def expand_macros(res_dir, macros):
    for _ in range(3):
        for d, _, files in os.walk(res_dir):
            for f in files:
                if f.endswith(".xml"):
                    p = os.path.join(d, f)
                    s = open(p, encoding="utf-8").read()
                    n = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), s)
                    if n != s:
                        open(p, "w", encoding="utf-8").write(n)


def unpack_aars(repo):
    """Returns [(name, package, res dir or None, R.txt or None)] in resource priority order."""
    libs = []
    known = None
    removed_all = {}
    for sub, classes in [("aars", "classes"), ("aars-test", "test-classes")]:
        src = os.path.join(T, sub)
        if not os.path.isdir(src):
            continue
        for f in sorted(os.listdir(src)):
            if not f.endswith(".aar"):
                continue
            name = f[:-4]
            aar = os.path.join(src, f)
            out = os.path.join(T, "aar-res", name)
            stamp = os.path.join(out, ".done")
            if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar)
                    and open(stamp).read() == UNPACK_VERSION):
                shutil.rmtree(out, ignore_errors=True)
                os.makedirs(out)
                with zipfile.ZipFile(aar) as z:
                    for e in z.namelist():
                        if e == "classes.jar" or (e.startswith("libs/") and e.endswith(".jar")):
                            jar = os.path.join(out, os.path.basename(e))
                            open(jar, "wb").write(z.read(e))
                            with zipfile.ZipFile(jar) as j:
                                for c in j.namelist():
                                    if not c.startswith("META-INF/") or c.startswith("META-INF/services/") \
                                            or c.endswith(".kotlin_module"):
                                        j.extract(c, os.path.join(T, classes))
                        elif e.startswith("res/") or e in ("R.txt", "AndroidManifest.xml"):
                            z.extract(e, out)
                res = os.path.join(out, "res")
                if os.path.isdir(res) and sub == "aars":
                    if known is None:
                        known = framework_attrs()
                    removed, macros = {}, {}
                    fix_res(res, known, removed, macros)
                    if macros:
                        expand_macros(res, macros)
                    open(os.path.join(out, "removed.txt"), "w").write(
                        "\n".join("%s %s" % (k, a) for k, v in removed.items() for a in v))
                open(stamp, "w").write(UNPACK_VERSION)
            if sub != "aars":
                continue
            man = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
            pkg = re.search(r'package="([^"]+)"', man).group(1)
            rem = os.path.join(out, "removed.txt")
            if os.path.exists(rem):
                for line in open(rem).read().split("\n"):
                    if line:
                        k, a = line.split()
                        removed_all.setdefault(k, set()).add(a)
            res = os.path.join(out, "res")
            rtxt = os.path.join(out, "R.txt")
            libs.append((name, pkg, res if os.path.isdir(res) and os.listdir(res) else None,
                         rtxt if os.path.exists(rtxt) else None))
    # dependents before their dependencies: the big leaf libraries last
    order = ["appcompat-resources", "appcompat", "core", "material"]
    libs.sort(key=lambda l: (-order.index(l[0]) if l[0] in order else -len(order) - 1))
    return libs, removed_all


def read_given_r():
    pins = {}
    for path in GIVEN_R:
        s = open(os.path.join(BASE, path), encoding="utf-8").read()
        for cls in re.finditer(r"public static final class (\w+) \{([\s\S]*?)\n\s*\}", s):
            typ = cls.group(1)
            if typ in ("attr", "styleable"):
                continue
            for m in re.finditer(r"public static (?:final )?int (\w+) = (0x[0-9a-fA-F]+|-?\d+);", cls.group(2)):
                pins.setdefault((typ, m.group(1)), (int(m.group(2), 0), path))
    return pins


def read_rtxt(path):
    table = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) < 4:
            continue
        kind, typ, name, value = parts
        table[(typ, name)] = (kind, value.strip())
    return table


def aapt(libs, out_dir, public_dir):
    os.makedirs(os.path.join(out_dir, "gen"), exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-F", os.path.join(out_dir, "resources.ap_"), "-J", os.path.join(out_dir, "gen"),
           "--output-text-symbols", out_dir]
    if public_dir:
        cmd += ["-S", public_dir]
    for r in RES_DIRS:
        if os.path.isdir(os.path.join(BASE, r)):
            cmd += ["-S", os.path.join(BASE, r)]
    for _, _, res, _ in libs:
        if res:
            cmd += ["-S", res]
    assets = os.path.join(BASE, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit("aapt failed:\n" + r.stderr[-6000:])
    return read_rtxt(os.path.join(out_dir, "R.txt"))


def inputs_digest(libs, excluded):
    h = hashlib.sha1()
    for r in RES_DIRS + ["src/main/AndroidManifest.xml", "src/main/assets", "build/prepare.py"] + GIVEN_R:
        p = os.path.join(BASE, r)
        paths = [p] if os.path.isfile(p) else [os.path.join(d, f) for d, _, fs in os.walk(p) for f in fs]
        for f in sorted(paths):
            h.update(f.encode()); h.update(open(f, "rb").read())
    for l in libs:
        h.update(repr(l).encode())
    return h.hexdigest()


def styleables_with_removed(table, removed, api_attrs):
    """Gives each styleable back the framework attrs taken out for aapt, at their real ids."""
    for styl, attrs in removed.items():
        key = ("styleable", styl)
        if key not in table:
            continue
        ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", table[key][1])]
        index = {}
        for (typ, name), (kind, value) in table.items():
            if typ == "styleable" and kind == "int" and name.startswith(styl + "_") and int(value) < len(ids):
                index[name] = ids[int(value)]
        for a in attrs:
            if a in api_attrs:
                index["%s_android_%s" % (styl, a)] = api_attrs[a]
        new_ids = sorted(set(index.values()) | set(ids))
        table[key] = ("int[]", "{ " + ", ".join("0x%08x" % i for i in new_ids) + " }")
        for name, i in index.items():
            table[("styleable", name)] = ("int", str(new_ids.index(i)))


def write_r(package, entries, dest):
    by_type = {}
    for (typ, name), (kind, value) in sorted(entries.items()):
        by_type.setdefault(typ, []).append((kind, name, value))
    lines = ["package %s;" % package, "", "public final class R {"]
    for typ, items in sorted(by_type.items()):
        lines.append("  public static final class %s {" % typ)
        for kind, name, value in items:
            lines.append("    public static final %s %s = %s;" % (kind, name, value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(dest, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w", encoding="utf-8").write("\n".join(lines) + "\n")


def main():
    excluded, repo = sys.argv[1], sys.argv[2]
    copy_sources(excluded)
    libs, removed = unpack_aars(repo)
    digest = inputs_digest(libs, excluded)
    stamp = os.path.join(T, "aapt", "digest")
    rgen = os.path.join(T, "generated-sources/r")
    if os.path.exists(stamp) and open(stamp).read() == digest and os.path.isdir(rgen):
        write_test_config()
        return
    pins = read_given_r()
    first = aapt(libs, os.path.join(T, "aapt/pass1"), None)
    public_dir = os.path.join(T, "aapt/public-res")
    os.makedirs(os.path.join(public_dir, "values"), exist_ok=True)
    pinned = {k: v for k, v in pins.items() if k in first and (v[0] >> 16) & 0xff != 1}
    with open(os.path.join(public_dir, "values/public.xml"), "w") as f:
        f.write("<resources>\n")
        for (typ, name), (value, _) in sorted(pinned.items()):
            f.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (typ, name, value))
        f.write("</resources>\n")
    with open(os.path.join(public_dir, "values/ids.xml"), "w") as f:
        f.write("<resources>\n")  # aapt v1 pins an id only where it is declared as a value
        for typ, name in sorted(k for k in pinned if k[0] == "id"):
            f.write('  <item type="id" name="%s"/>\n' % name)
        f.write("</resources>\n")
    final = aapt(libs, os.path.join(T, "aapt"), public_dir)
    wrong = ["%s/%s: given 0x%08x (%s), packed %s" % (t, n, v, p, final.get((t, n), ("", "none"))[1])
             for (t, n), (v, p) in pinned.items() if final.get((t, n), ("", ""))[1] != "0x%08x" % v]
    if wrong:
        sys.exit("resource ids differ from the given R:\n" + "\n".join(wrong))
    styleables_with_removed(final, {k: v for k, v in removed.items()}, android_all_attrs(repo))
    shutil.rmtree(rgen, ignore_errors=True)
    given_packages = {"com.dorvoria.wxj", "com.garsatix.lib_base", "com.belrenor.sdk"}
    done = set()
    for name, pkg, _, rtxt in libs:
        if not rtxt or pkg in given_packages or pkg in done:
            continue
        done.add(pkg)
        own = read_rtxt(rtxt)
        entries = {k: final.get(k, v) for k, v in own.items()}
        write_r(pkg, entries, rgen)
    for pkg in FULL_R_PACKAGES:
        write_r(pkg, final, rgen)
    open(stamp, "w").write(digest)
    write_test_config()


def write_test_config():
    d = os.path.join(T, "test-classes/com/android/tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(BASE, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(T, "aapt/resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
