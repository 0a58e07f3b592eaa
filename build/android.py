#!/usr/bin/env python3
"""Android steps of the Maven build, run in generate-sources.

1. The AARs that maven-dependency-plugin copied to target/aars (target/test-aars) are unzipped;
   their classes go into target/classes (target/test-classes).
2. The source tree that kotlinc and javac read, target/src-main, is laid out from src/main/java and
   stubs/.
3. Debian's aapt makes R from src/main/res and the libraries' res, and the resource package that
   Robolectric loads; each library gets its own R class with the app's values.
"""
import os, re, shutil, subprocess, sys, zipfile, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.lorvirio.clock.alarmclock'


def unzip_aars(src, classes, xdir):
    libs = []
    for aar in sorted(glob.glob(os.path.join(src, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        d = os.path.join(xdir, name)
        if not os.path.isdir(d):
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            jars = [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar'))
            for jar in jars:
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        for m in z.namelist():
                            if not m.startswith('META-INF/') or m.startswith('META-INF/services/') or m.endswith('.kotlin_module'):
                                z.extract(m, classes)
        libs.append(d)
    return libs


def lib_package(d):
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read())
    return m.group(1)


QUALIFIER_V = re.compile(r'-v(\d+)$')


def fix_res(d, out):
    """Copies a library's res into a form aapt 1 takes."""
    res = os.path.join(d, 'res')
    if not os.path.isdir(res) or not os.listdir(res):
        return None
    if os.path.isdir(out):
        return out
    for folder in os.listdir(res):
        m = QUALIFIER_V.search(folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(out, folder), exist_ok=True)
        for f in os.listdir(os.path.join(res, folder)):
            p = os.path.join(res, folder, f)
            q = os.path.join(out, folder, f)
            if not f.endswith('.xml'):
                shutil.copy(p, q)
                continue
            text = open(p, encoding='utf-8').read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
            if folder.startswith('values'):
                text = dedupe_styleable_attrs(text)
                text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            open(q, 'w', encoding='utf-8').write(text)
    return out


def dedupe_styleable_attrs(text):
    def one(m):
        seen = set()
        def attr(a):
            name = a.group(1)
            if name in seen:
                return ''
            seen.add(name)
            return a.group(0)
        return re.sub(r'<attr name="([^"]+)"(?:\s*/>|[^/]*?>.*?</attr>)', attr, m.group(0), flags=re.S)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', one, text, flags=re.S)


def layout_sources():
    src = os.path.join(T, 'src-main')
    if os.path.isdir(src):
        shutil.rmtree(src)
    shutil.copytree(os.path.join(ROOT, 'src', 'main', 'java'), src)
    shutil.copytree(os.path.join(ROOT, 'stubs'), src, dirs_exist_ok=True)
    return src


def parse_rtxt(path):
    values = {}
    for line in open(path):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            values[(parts[1], parts[2])] = (parts[0], parts[3])
    return values


def write_lib_r(pkg, lib_rtxt, app_values, src):
    by_type = {}
    for line in open(lib_rtxt):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) != 4:
            continue
        key = (parts[1], parts[2])
        if key in app_values:
            by_type.setdefault(parts[1], []).append((parts[2],) + app_values[key])
    out = [f'package {pkg};\n\npublic final class R {{\n']
    for typ in sorted(by_type):
        out.append(f'    public static final class {typ} {{\n')
        for name, kind, value in by_type[typ]:
            out.append(f'        public static {kind} {name} = {value};\n')
        out.append('    }\n')
    out.append('}\n')
    d = os.path.join(src, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write(''.join(out))


def main():
    classes = os.path.join(T, 'classes')
    test_classes = os.path.join(T, 'test-classes')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    libs = unzip_aars(os.path.join(T, 'aars'), classes, os.path.join(T, 'aar-x'))
    unzip_aars(os.path.join(T, 'test-aars'), test_classes, os.path.join(T, 'test-aar-x'))
    src = layout_sources()

    res_dirs, lib_rs = [], []
    for d in libs:
        fixed = fix_res(d, os.path.join(T, 'aar-res', os.path.basename(d)))
        if fixed:
            res_dirs.append(fixed)
        if os.path.isfile(os.path.join(d, 'R.txt')) and os.path.getsize(os.path.join(d, 'R.txt')):
            lib_rs.append((lib_package(d), os.path.join(d, 'R.txt')))
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    ap = os.path.join(T, 'resources.ap_')
    rtxt_dir = os.path.join(T, 'r-txt')
    os.makedirs(rtxt_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for r in res_dirs:
        cmd += ['-S', r]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-J', src, '-F', ap, '--output-text-symbols', rtxt_dir]
    subprocess.run(cmd, check=True)
    app_values = parse_rtxt(os.path.join(rtxt_dir, 'R.txt'))
    for pkg, rtxt in lib_rs:
        if pkg != PACKAGE:
            write_lib_r(pkg, rtxt, app_values, src)

    cfg = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, 'test_config.properties'), 'w').write(
        f'android_merged_manifest={manifest}\n'
        f'android_resource_apk={ap}\n'
        f'android_custom_package={PACKAGE}\n')


if __name__ == '__main__':
    sys.exit(main())
