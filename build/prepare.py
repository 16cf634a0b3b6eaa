#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): lays out what javac, kotlinc and Robolectric read.

1. Unpacks each AAR that Maven copied to target/aars: its classes.jar goes into target/classes
   (target/test-classes for androidx.test), its res/ is kept for aapt.
2. Copies src/main/java to target/src-included, less the files named in build/excluded-sources.txt,
   with the library stand-ins of stubs/usb/java and stubs/pdf/java.
3. Runs Debian's aapt on src/main/res and the AARs' res: R classes for the app and each AAR
   package, and target/resources.apk. The ids that the first commit's R$*.java files give are
   kept through a values/public.xml made from them, for the resources that res/ defines.
4. Writes Robolectric's test_config.properties.
5. Builds the stand-in native library (stubs/native/native.c) with gcc into target/native, which
   the tests' java.library.path names.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
JAVA = os.path.join(ROOT, "src/main/java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "jp.co.telvitia.hiraku"
R_PACKAGES = ["jp/co/telvitia/hiraku", "jp/co/telvitia/relation"]


def unpack_aars():
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, "aar", name)
        with zipfile.ZipFile(aar) as z:
            if not os.path.isdir(out):
                z.extractall(out)
                classes = os.path.join(out, "classes.jar")
                if os.path.exists(classes):
                    dest = "test-classes" if name.startswith("androidx.test.") else "classes"
                    with zipfile.ZipFile(classes) as c:
                        c.extractall(os.path.join(T, dest))
                fix_aar_res(os.path.join(out, "res"))
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res) and not name.startswith("androidx.test."):
            res_dirs.append(res)
            manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    return res_dirs, packages


def fix_aar_res(res):
    """Rewrites what the API 29 framework-res that Debian's aapt links against can't read."""
    for path in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
        # android:lStar (API 31) becomes an app attribute of the same R field name, which no view
        # sets, so AndroidX's colour-state-list code finds it unset and reads app:lStar.
        new = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', new)
        new = re.sub(r'\s*android:lStar="[^"]*"', "", new)
        new = re.sub(r'<item name="android:lStar">[^<]*</item>', "", new)

        def unique_attrs(m):
            seen, lines = set(), []
            for line in m.group(0).split("\n"):
                a = re.search(r'<attr\b[^>]*name="([^"]+)"', line)
                if a and a.group(1) in seen and line.strip().endswith("/>"):
                    continue
                if a:
                    seen.add(a.group(1))
                lines.append(line)
            return "\n".join(lines)
        new = re.sub(r'<declare-styleable.*?</declare-styleable>', unique_attrs, new, flags=re.S)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def excluded():
    names = set()
    for line in open(os.path.join(ROOT, "build/excluded-sources.txt"), encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            names.add(line)
    return names


def copy_sources(out):
    shutil.rmtree(out, ignore_errors=True)
    # The stand-ins of the USB mass-storage and PDF libraries the app names are compiled with the app.
    for stub in ("stubs/usb/java", "stubs/pdf/java"):
        shutil.copytree(os.path.join(ROOT, stub), out, dirs_exist_ok=True)
    skip = excluded()
    for path in glob.glob(os.path.join(JAVA, "**", "*.*"), recursive=True):
        rel = os.path.relpath(path, JAVA)
        if rel in skip or not rel.endswith((".java", ".kt")):
            continue
        dest = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy2(path, dest)


def defined_resources(res):
    """(type, name) of every resource that res/ defines."""
    found = set()
    for d in os.listdir(res):
        kind = d.split("-")[0]
        for f in os.listdir(os.path.join(res, d)):
            if kind != "values":
                found.add((kind, f.split(".")[0]))
                continue
            text = open(os.path.join(res, d, f), encoding="utf-8").read()
            for m in re.finditer(r'<(string-array|integer-array|string|color|dimen|integer|array|item)\b([^>]*)>',
                                 text):
                attrs = m.group(2)
                name = re.search(r'\bname="([^"]+)"', attrs)
                if not name:
                    continue
                t = m.group(1)
                if t == "item":
                    ty = re.search(r'\btype="([^"]+)"', attrs)
                    if not ty:
                        continue
                    t = ty.group(1)
                t = "array" if t.endswith("-array") else t
                found.add((t, name.group(1)))
    return found


def public_xml(res):
    defined = defined_resources(res)
    ids = {}
    for pkg in R_PACKAGES:
        for path in glob.glob(os.path.join(JAVA, pkg, "R$*.java")):
            kind = os.path.basename(path)[2:-5]
            text = open(path, encoding="utf-8").read()
            for name, value in re.findall(r'\b(\w+)\s*=\s*(\d+)\s*;', text):
                if kind != "styleable" and (kind, name) in defined:
                    ids[(kind, name)] = int(value)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for (kind, name), value in sorted(ids.items(), key=lambda e: e[1]):
        lines.append(f'    <public type="{kind}" name="{name}" id="0x{value:08x}"/>')
    lines.append("</resources>")
    return "\n".join(lines) + "\n"


def run_aapt(out, res_dirs, packages):
    res = os.path.join(T, "res")
    shutil.rmtree(res, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, "src/main/res"), res)
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    open(os.path.join(res, "values", "public.xml"), "w", encoding="utf-8").write(public_xml(res))
    cmd = ["aapt", "package", "-f", "-m", "-J", out, "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-S", res]
    for d in res_dirs:
        cmd += ["-S", d]
    # The relation screens keep their own R, as a library module of the app would.
    packages = packages + ["jp.co.telvitia.relation"]
    cmd += ["--auto-add-overlay", "--extra-packages", ":".join(packages), "-I", FRAMEWORK,
            "-F", os.path.join(T, "resources.apk")]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)


def test_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write(f"android_resource_apk={os.path.join(T, 'resources.apk')}\n"
                f"android_merged_manifest={os.path.join(ROOT, 'src/main/AndroidManifest.xml')}\n"
                f"android_custom_package={APP_PACKAGE}\n")


def java_home():
    home = os.environ.get("JAVA_HOME")
    if home and os.path.isfile(os.path.join(home, "include", "jni.h")):
        return home
    return os.path.dirname(os.path.dirname(os.path.realpath(shutil.which("javac"))))


def build_native():
    src = os.path.join(ROOT, "stubs/native/native.c")
    out = os.path.join(T, "native", "libnative.so")
    if os.path.exists(out) and os.path.getmtime(out) >= os.path.getmtime(src):
        return
    os.makedirs(os.path.dirname(out), exist_ok=True)
    include = os.path.join(java_home(), "include")
    subprocess.run(["gcc", "-shared", "-fPIC", "-O2", "-I", include, "-I", os.path.join(include, "linux"),
                    "-o", out, src], check=True)


def main():
    out = os.path.join(T, "src-included")
    res_dirs, packages = unpack_aars()
    copy_sources(out)
    run_aapt(out, res_dirs, packages)
    test_config()
    build_native()


if __name__ == "__main__":
    sys.exit(main())
