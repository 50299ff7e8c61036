#!/usr/bin/env python3
"""Makes R and the resource APK with Debian's aapt (aapt1); run by pom.xml (antrun, android-libs).

1. the unzipped AARs' res is copied to WORK/aar-res with the text fixes aapt1 needs (it is older
   than the tools that wrote these AARs);
2. WORK/android-stub/stub.apk: a second "android" package for aapt's -I that holds the attrs,
   colours and dimens newer than framework-res.apk, with their real ids (from android-all);
3. aapt package -> WORK/resources.ap_ and the R.java of the app package (the manifest's) in
   WORK/r-aapt;
4. from that R (the ids --extra-packages would repeat, less aapt's javadoc): the project's own
   packages' R, all fields, go to APP_R_DIR (a source root); each AAR package whose classes read
   its R gets one in WORK/r-lib with the symbols of its R.txt (compiled into target/classes by the
   pom), as the Android Gradle plugin does for libraries;
5. TEST_CONFIG_DIR/com/android/tools/test_config.properties tells Robolectric where all this is.
"""
import argparse
import os
import re
import shutil
import subprocess
import sys
import zipfile

# attrs newer than framework-res.apk that AAR resources set as XML attributes need their format
STUB_ATTR_FORMATS = {'lStar': 'float'}
STUB_ATTR_DEFAULT_FORMAT = 'reference|string|integer|boolean|color|float|dimension|fraction'
STUB_TYPES = ('attr', 'color', 'dimen')


# the "android" stub makes aapt1 warn about every id beyond framework-res.apk: expected
AAPT_NOISE = re.compile(r'ResourceType W .*(entry count inconsistent|beyond type entryCount|larger than entry count)'
                        r'|warning: Package not found for resource #01')


def run(cmd):
    """Runs cmd; returns its output less aapt's expected noise, or stops with it."""
    result = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    out = '\n'.join(line for line in result.stdout.splitlines() if line.strip() and not AAPT_NOISE.search(line))
    if result.returncode != 0:
        sys.stderr.write(out + '\n')
        raise SystemExit('failed (%d): %s' % (result.returncode, ' '.join(cmd[:2])))
    return out


def manifest_package(path):
    with open(path, encoding='utf-8') as f:
        m = re.search(r'<manifest\b[^>]*?\spackage\s*=\s*"([^"]+)"', f.read(), re.S)
    return m.group(1) if m else None


# ---------------------------------------------------------------- 1. AAR res, fixed for aapt1

ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)')
ANDROID_ATTR_FORMAT = re.compile(r'(<attr\b[^>]*?name="android:[^"]+"[^>]*?)\s+format="[^"]*"([^>]*>)')
ANDROID_ATTR_FORMAT_FIRST = re.compile(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]+"[^>]*>)')
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>\s*')
MACRO_REF = re.compile(r'@macro/([\w.]+)')
PERCENT_DIMEN = re.compile(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[\d.]+%p?)\s*</dimen>')
LAYOUT_ID_REF = re.compile(r'="@id/')


def collect_macros(aar_dirs):
    macros = {}
    for aar in aar_dirs:
        res = os.path.join(aar, 'res')
        for cfg in os.listdir(res):
            if not cfg.startswith('values'):
                continue
            for name in os.listdir(os.path.join(res, cfg)):
                with open(os.path.join(res, cfg, name), encoding='utf-8') as f:
                    for m in MACRO.finditer(f.read()):
                        macros[m.group(1)] = m.group(2).strip()
    return macros


def fix_text(text, cfg, macros):
    if cfg.startswith('values'):
        text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
        text = ANDROID_ATTR_FORMAT.sub(r'\1\2', text)
        text = ANDROID_ATTR_FORMAT_FIRST.sub(r'\1\2', text)
        text = MACRO.sub('', text)
        text = PERCENT_DIMEN.sub(r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    elif cfg.startswith('layout'):
        # aapt1 wants the first mention of an id to create it
        text = LAYOUT_ID_REF.sub('="@+id/', text)
    if '@macro/' in text:
        text = MACRO_REF.sub(lambda m: macros[m.group(1)], text)
    return text


def copy_aar_res(aar_dirs, out_root):
    shutil.rmtree(out_root, ignore_errors=True)
    macros = collect_macros(aar_dirs)
    res_dirs = []
    for aar in aar_dirs:
        src = os.path.join(aar, 'res')
        dst = os.path.join(out_root, os.path.basename(aar))
        for cfg in sorted(os.listdir(src)):
            os.makedirs(os.path.join(dst, cfg), exist_ok=True)
            for name in os.listdir(os.path.join(src, cfg)):
                s, d = os.path.join(src, cfg, name), os.path.join(dst, cfg, name)
                if name.endswith('.xml'):
                    with open(s, encoding='utf-8') as f:
                        text = f.read()
                    with open(d, 'w', encoding='utf-8') as f:
                        f.write(fix_text(text, cfg, macros))
                else:
                    shutil.copyfile(s, d)
        res_dirs.append(dst)
    return res_dirs


# ---------------------------------------------------------------- 2. the "android" stub package

def android_stub(args, stub_dir):
    stub_apk = os.path.join(stub_dir, 'stub.apk')
    if os.path.exists(stub_apk):
        return stub_apk
    shutil.rmtree(stub_dir, ignore_errors=True)
    have = set()
    dump = run([args.aapt, 'dump', 'resources', args.framework])
    for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\w+)/(\w+):', dump):
        have.add((m.group(1), m.group(2)))
    javap = run([args.javap, '-constants', '-cp', args.android_all] + ['android.R$' + t for t in STUB_TYPES])
    newer, rtype = [], None
    for line in javap.splitlines():
        m = re.match(r'public final class android\.R\$(\w+)', line)
        if m:
            rtype = m.group(1)
            continue
        m = re.search(r'public static final int (\w+) = (-?\d+);', line)
        if m and (rtype, m.group(1)) not in have:
            newer.append((rtype, m.group(1), int(m.group(2)) & 0xffffffff))
    values, public = [], []
    for rtype, name, rid in sorted(newer, key=lambda e: e[2]):
        if rtype == 'attr':
            values.append('<attr name="%s" format="%s"/>' % (name, STUB_ATTR_FORMATS.get(name, STUB_ATTR_DEFAULT_FORMAT)))
        elif rtype == 'color':
            values.append('<color name="%s">#ff000000</color>' % name)
        else:
            values.append('<dimen name="%s">0dp</dimen>' % name)
        public.append('<public type="%s" name="%s" id="0x%08x"/>' % (rtype, name, rid))
    os.makedirs(os.path.join(stub_dir, 'res', 'values'))
    with open(os.path.join(stub_dir, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    for name, lines in (('values.xml', values), ('public.xml', public)):
        with open(os.path.join(stub_dir, 'res', 'values', name), 'w') as f:
            f.write('<resources>\n  ' + '\n  '.join(lines) + '\n</resources>\n')
    run([args.aapt, 'package', '-f', '-x', '-M', os.path.join(stub_dir, 'AndroidManifest.xml'),
         '-S', os.path.join(stub_dir, 'res'), '-F', stub_apk])
    print('android stub: %d resources newer than %s' % (len(newer), os.path.basename(args.framework)))
    return stub_apk


# ---------------------------------------------------------------- 3. which AAR packages read their R

def packages_reading_r(aar_dirs):
    """{manifest package: AAR dir} of the AARs whose package's R is used by classes of any AAR."""
    used = set()
    for aar in aar_dirs:
        jars = [os.path.join(aar, 'classes.jar')]
        libs = os.path.join(aar, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if n.endswith('.class'):
                            data = z.read(n)
                            if b'/R$' in data:
                                for m in re.finditer(rb'([A-Za-z_][\w/]*)/R\$\w+', data):
                                    used.add(m.group(1).decode().replace('/', '.'))
    packages = {}
    for aar in aar_dirs:
        package = manifest_package(os.path.join(aar, 'AndroidManifest.xml'))
        if package in used:
            packages[package] = aar
    return packages


# ---------------------------------------------------------------- 4. R classes

R_CLASS = re.compile(r'public static final class (\w+) \{(.*?)\n    \}', re.S)
R_FIELD = re.compile(r'public static final (int(?:\[\])?) (\w+)\s*=\s*([^;]*);')


def read_r(path):
    """aapt's R.java as {type: [(java type, name, value)]}, without its javadoc."""
    with open(path, encoding='utf-8') as f:
        text = re.sub(r'/\*.*?\*/', '', f.read(), flags=re.S)
    return {m.group(1): [(f.group(1), f.group(2), ' '.join(f.group(3).split())) for f in R_FIELD.finditer(m.group(2))]
            for m in R_CLASS.finditer(text)}


def r_txt_symbols(path):
    symbols = set()
    with open(path, encoding='utf-8') as f:
        for line in f:
            parts = line.split()
            if len(parts) >= 3:
                symbols.add((parts[1], parts[2]))
    return symbols


def write_r(r, package, out_root, keep=None):
    path = os.path.join(out_root, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    lines = ['/* Made by the build from aapt\'s R of the app (build/android/resources.py). Do not edit. */',
             'package %s;' % package, '', 'public final class R {']
    for rtype, fields in r.items():
        fields = [f for f in fields if keep is None or (rtype, f[1]) in keep]
        if fields:
            lines.append('    public static final class %s {' % rtype)
            lines += ['        public static final %s %s = %s;' % f for f in fields]
            lines.append('    }')
    lines.append('}')
    with open(path, 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')


# ---------------------------------------------------------------- main

def main():
    p = argparse.ArgumentParser()
    for name in ('aapt', 'javap', 'framework', 'android-all', 'manifest', 'res', 'assets', 'aars', 'work',
                 'app-r-packages', 'app-r-dir', 'test-config-dir'):
        p.add_argument('--' + name, required=True)
    args = p.parse_args()
    work = args.work

    aar_dirs = sorted(os.path.join(args.aars, d) for d in os.listdir(args.aars))
    with_res = [d for d in aar_dirs if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res'))]
    aar_res = copy_aar_res(with_res, os.path.join(work, 'aar-res'))
    stub_apk = android_stub(args, os.path.join(work, 'android-stub'))

    app_package = manifest_package(args.manifest)
    if not app_package:
        raise SystemExit('%s: no package attribute' % args.manifest)
    app_packages = [app_package] + [x for x in args.app_r_packages.split(':') if x and x != app_package]
    lib_packages = {p: d for p, d in packages_reading_r(aar_dirs).items() if p not in app_packages}

    r_aapt = os.path.join(work, 'r-aapt')
    shutil.rmtree(r_aapt, ignore_errors=True)
    os.makedirs(r_aapt)
    apk = os.path.join(work, 'resources.ap_')
    cmd = [args.aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', args.manifest, '-I', args.framework, '-I', stub_apk]
    if os.path.isdir(args.res):
        cmd += ['-S', args.res]
    for d in aar_res:
        cmd += ['-S', d]
    if os.path.isdir(args.assets):
        cmd += ['-A', args.assets]
    cmd += ['-J', r_aapt, '-F', apk]
    out = run(cmd)
    if out:
        print(out)

    r = read_r(os.path.join(r_aapt, *app_package.split('.'), 'R.java'))
    r_lib = os.path.join(work, 'r-lib')
    for d in (args.app_r_dir, r_lib):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    for package in app_packages:
        write_r(r, package, args.app_r_dir)
    for package, aar in sorted(lib_packages.items()):
        r_txt = os.path.join(aar, 'R.txt')
        write_r(r, package, r_lib, r_txt_symbols(r_txt) if os.path.exists(r_txt) else None)
    print('aapt: %s; R for %s (sources) and %d library packages: %s'
          % (apk, ', '.join(app_packages), len(lib_packages), ', '.join(sorted(lib_packages))))

    tools = os.path.join(args.test_config_dir, 'com', 'android', 'tools')
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (args.manifest, apk, app_package))


if __name__ == '__main__':
    main()
