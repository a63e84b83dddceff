#!/usr/bin/env python3
"""The Android part of the Maven build, run in its initialize phase.

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes (classes.jar
   and libs/*.jar) into target/classes, its res/ into target/aar-res/<name>, with the few rewrites
   that Debian's aapt (v1) needs to read what newer AARs hold.
2. Pins the ids of the committed R.java: a public.xml (and an ids.xml declaring every R.id) is made
   from it for every resource that src/main/res defines, so aapt gives them the same numbers.
3. Runs aapt once: the resource table target/resources.ap_ and the R classes of every library
   (target/generated-sources/r). The app's own R stays the committed one; the build fails where
   aapt would number one of its resources otherwise.
4. Writes Robolectric's test_config.properties, which points it at that table and the manifest.
"""
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
TARGET = os.path.join(BASE, "target")
AARS = os.path.join(TARGET, "aars")
CLASSES = os.path.join(TARGET, "classes")
AAR_RES = os.path.join(TARGET, "aar-res")
GEN_RES = os.path.join(TARGET, "generated-res")
GEN_R = os.path.join(TARGET, "generated-sources", "r")
APP_RES = os.path.join(BASE, "src", "main", "res")
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
R_JAVA = os.path.join(BASE, "src", "main", "java", "com", "evsavex", "gpt", "R.java")
APP_PACKAGE = "com.evsavex.gpt"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def fix_xml(path, text):
    """The rewrites that aapt v1 needs in newer AARs' resources."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    # android:lStar is API 31; the framework-res.apk aapt links against is API 29.
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    if os.sep + "layout" in path:
        text = text.replace('"@id/', '"@+id/')
    return text


def unpack_aars():
    """Returns the package of each AAR that has resources, and the resource folders."""
    packages, folders = [], []
    names = sorted(n for n in os.listdir(AARS) if n.endswith(".aar")) if os.path.isdir(AARS) else []
    stamp = os.path.join(AAR_RES, ".unpacked")
    fresh = not (os.path.exists(stamp) and open(stamp).read() == "\n".join(names)
                 and os.path.isdir(CLASSES))
    if fresh:
        shutil.rmtree(AAR_RES, ignore_errors=True)
    os.makedirs(AAR_RES, exist_ok=True)
    for name in names:
        stem = name[:-4]
        with zipfile.ZipFile(os.path.join(AARS, name)) as aar:
            manifest = aar.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            entries = aar.namelist()
            if fresh:
                for entry in entries:
                    if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                            members = [m for m in jar.namelist()
                                       if not re.match(r"META-INF/.*\.(SF|RSA|DSA)$", m)]
                            jar.extractall(CLASSES, members)
                    elif entry.startswith("res/") and not entry.endswith("/"):
                        out = os.path.join(AAR_RES, stem, entry)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        data = aar.read(entry)
                        if entry.endswith(".xml"):
                            data = fix_xml(out, data.decode("utf-8")).encode("utf-8")
                        with open(out, "wb") as f:
                            f.write(data)
            if any(e.startswith("res/") and not e.endswith("/") for e in entries):
                packages.append(package)
                folders.append(os.path.join(AAR_RES, stem, "res"))
    with open(stamp, "w") as f:
        f.write("\n".join(names))
    return packages, folders


def read_r_java(path=R_JAVA):
    """{type: {field: id}} of an R.java (the committed one by default), styleable left out."""
    table, kind = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static final int (\w+) = (0x[0-9a-fA-F]+);", line)
        if m and kind != "styleable":
            table.setdefault(kind, {})[m.group(1)] = m.group(2)
    return table


def defined_resources():
    """{(type, R field name): resource name} of what src/main/res defines."""
    found = {}
    if not os.path.isdir(APP_RES):
        return found
    for folder in sorted(os.listdir(APP_RES)):
        kind = folder.split("-")[0]
        path = os.path.join(APP_RES, folder)
        for file in sorted(os.listdir(path)):
            if kind != "values":
                name = file.split(".")[0]
                found[(kind, name)] = name
                continue
            for el in ET.parse(os.path.join(path, file)).getroot():
                name = el.get("name")
                if name is None or el.tag in ("public", "eat-comment"):
                    continue
                tag = {"string-array": "array", "integer-array": "array"}.get(el.tag, el.tag)
                if el.tag == "item":
                    tag = el.get("type")
                if el.tag == "declare-styleable":
                    for attr in el.findall("attr"):
                        if not attr.get("name").startswith("android:"):
                            found[("attr", attr.get("name"))] = attr.get("name")
                    continue
                found[(tag, name.replace(".", "_"))] = name
    return found


def pin_ids(table):
    defined = defined_resources()
    values = os.path.join(GEN_RES, "values")
    shutil.rmtree(GEN_RES, ignore_errors=True)
    os.makedirs(values)
    with open(os.path.join(values, "ids.xml"), "w") as f:
        f.write("<resources>\n")
        for name in table.get("id", {}):
            f.write('    <item type="id" name="%s"/>\n' % name)
        f.write("</resources>\n")
    with open(os.path.join(values, "public.xml"), "w") as f:
        f.write("<resources>\n")
        for kind, fields in table.items():
            for field, rid in fields.items():
                if kind == "id" or (kind, field) in defined:
                    name = field if kind == "id" else defined[(kind, field)]
                    f.write('    <public type="%s" name="%s" id="%s"/>\n' % (kind, name, rid))
        f.write("</resources>\n")


def run_aapt(packages, folders, table):
    shutil.rmtree(GEN_R, ignore_errors=True)
    os.makedirs(GEN_R)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST,
               "-S", GEN_RES]
    if os.path.isdir(APP_RES):
        command += ["-S", APP_RES]
    for folder in folders:
        command += ["-S", folder]
    command += ["--extra-packages", ":".join(sorted(set(packages))), "-I", FRAMEWORK,
                "-J", GEN_R, "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(command, check=True)
    generated = os.path.join(GEN_R, *APP_PACKAGE.split("."), "R.java")
    made = read_r_java(generated)
    os.remove(generated)
    wrong = ["R.%s.%s is %s in R.java but %s in the table" % (k, n, v, made[k][n])
             for k, fields in table.items() for n, v in fields.items()
             if n in made.get(k, {}) and int(made[k][n], 16) != int(v, 16)]
    if wrong:
        sys.exit("\n".join(wrong))


def robolectric_config():
    folder = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    os.makedirs(CLASSES, exist_ok=True)
    aar_packages, aar_folders = unpack_aars()
    r_table = read_r_java()
    pin_ids(r_table)
    run_aapt(aar_packages, aar_folders, r_table)
    robolectric_config()
