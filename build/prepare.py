#!/usr/bin/env python3
"""Does for the Maven build what the Android Gradle plugin would do.

prepare.py BUILD_DIR JETIFIER_CLASSPATH : unpacks the AARs onto the class path (jetifying those that still name the
  pre-AndroidX support library), links the resources with Debian's aapt into R.java and resources.ap_, and copies
  the sources that the build takes: src/main/java less the files that build/left-out.txt names.
prepare.py BUILD_DIR test : unpacks the test AARs (androidx.test) into the test classes.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[1])
JETIFY = ('com.alibaba.arouter-api', 'com.flurry.android.analytics')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack_jar(jar, into):
    with zipfile.ZipFile(jar) as z:
        z.extractall(into)


def stale(target, *sources):
    if not os.path.exists(target):
        return True
    t = os.path.getmtime(target)
    for s in sources:
        for d, _, files in os.walk(s) if os.path.isdir(s) else [(os.path.dirname(s), [], [os.path.basename(s)])]:
            for f in files:
                if os.path.getmtime(os.path.join(d, f)) > t:
                    return True
    return False


def fix_res(res):
    """aapt1 takes neither <id name=".."/> in values nor a format on android: attrs inside a declare-styleable."""
    values = os.path.join(res, 'values', 'values.xml')
    if not os.path.exists(values):
        return
    text = open(values, encoding='utf-8').read()
    fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
    fixed = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', fixed)
    if fixed != text:
        open(values, 'w', encoding='utf-8').write(fixed)


def r_packages(classes_dir):
    """The packages whose R the AAR's classes read."""
    found = set()
    for d, _, files in os.walk(classes_dir):
        for f in files:
            if f.endswith('.class'):
                data = open(os.path.join(d, f), 'rb').read()
                for m in re.finditer(rb'([a-z][a-z0-9_]*(?:/[a-z][a-z0-9_]*)+)/R\$[a-z]+', data):
                    found.add(m.group(1).decode().replace('/', '.'))
    return found


def jetify(cp, src, dst):
    subprocess.run(['java', '-cp', cp, os.path.join(ROOT, 'build', 'Jetify.java'), src, dst], check=True)


def unpack_aars(cp):
    classes = os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    packages = set()
    for name in sorted(os.listdir(os.path.join(T, 'aars'))):
        if not name.endswith('.aar'):
            continue
        d = os.path.join(T, 'aar', name[:-4])
        stamp = os.path.join(d, '.unpacked')
        if not os.path.exists(stamp):
            shutil.rmtree(d, ignore_errors=True)
            unpack_jar(os.path.join(T, 'aars', name), d)
            fix_res(os.path.join(d, 'res'))
            jar = os.path.join(d, 'classes.jar')
            if name.startswith(JETIFY) and os.path.exists(jar):
                jetify(cp, jar, jar + '.jetified')
                os.replace(jar + '.jetified', jar)
            jars = [jar] if os.path.exists(jar) else []
            libs = os.path.join(d, 'libs')
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
            own = os.path.join(d, 'classes')
            for j in jars:
                unpack_jar(j, own)
            with open(os.path.join(d, 'r-packages.txt'), 'w') as f:
                f.write('\n'.join(sorted(r_packages(own))))
            open(stamp, 'w').close()
        own = os.path.join(d, 'classes')
        if os.path.isdir(own) and not os.path.exists(os.path.join(classes, '.aar-' + name)):
            shutil.copytree(own, classes, dirs_exist_ok=True)
            open(os.path.join(classes, '.aar-' + name), 'w').close()
        packages.update(p for p in open(os.path.join(d, 'r-packages.txt')).read().split() if p)
    compiler = os.path.join(T, 'processors', 'arouter-compiler-1.5.2.jar')
    jetified = os.path.join(T, 'processors', 'arouter-compiler-jetified.jar')
    if not os.path.exists(jetified):
        jetify(cp, compiler, jetified)
    return packages


def link_resources(packages):
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    res = os.path.join(ROOT, 'src', 'main', 'res')
    apk = os.path.join(T, 'resources.ap_')
    assets = os.path.join(ROOT, 'src', 'main', 'assets')  # packed into the apk: Robolectric reads assets from it
    inputs = [manifest, res] + ([assets] if os.path.isdir(assets) else [])
    if not stale(apk, *inputs) and os.path.isdir(os.path.join(T, 'generated-sources', 'r')):
        return
    out = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK, '-S', res]
    for name in sorted(os.listdir(os.path.join(T, 'aar'))):
        r = os.path.join(T, 'aar', name, 'res')
        if os.path.isdir(r) and os.listdir(r):
            cmd += ['-S', r]
    packages.discard('com.hikvision.hikconnect')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-J', out, '--extra-packages', ':'.join(sorted(packages)), '-F', apk]
    subprocess.run(cmd, check=True)
    for d, _, files in os.walk(out):  # the styleable javadoc is most of each R.java
        for f in files:
            p = os.path.join(d, f)
            text = open(p, encoding='utf-8').read()
            open(p, 'w', encoding='utf-8').write(re.sub(r'/\*.*?\*/\s*', '', text, flags=re.S))


def out_of(rel):
    """The first commit's route tables go to src-routes, a source root added after kapt has run:
    arouter-compiler makes the tables of their groups again, and inside kapt the two would clash."""
    routes = os.path.join('com', 'alibaba', 'android', 'arouter', 'routes') + os.sep
    return os.path.join(T, 'src-routes' if rel.startswith(routes) else 'src-in', rel)


def copy_sources():
    src = os.path.join(ROOT, 'src', 'main', 'java')
    out = os.path.join(T, 'src-in')
    left_out = set()
    for line in open(os.path.join(ROOT, 'build', 'left-out.txt'), encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            left_out.add(line)
    wanted = set()
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if rel not in left_out and not any(rel.startswith(p) for p in left_out if p.endswith('/')):
                wanted.add(rel)
    for root in (out, os.path.join(T, 'src-routes')):
        for d, _, files in os.walk(root) if os.path.isdir(root) else []:
            for f in files:
                rel = os.path.relpath(os.path.join(d, f), root)
                if rel not in wanted or out_of(rel) != os.path.join(root, rel):
                    os.remove(os.path.join(d, f))
    for rel in wanted:
        s, o = os.path.join(src, rel), out_of(rel)
        if not os.path.exists(o) or os.path.getmtime(s) > os.path.getmtime(o) or os.path.getsize(s) != os.path.getsize(o):
            os.makedirs(os.path.dirname(o), exist_ok=True)
            shutil.copy2(s, o)


def main():
    if sys.argv[2] == 'test':
        out = os.path.join(T, 'test-classes')
        for name in sorted(os.listdir(os.path.join(T, 'test-aars'))):
            with zipfile.ZipFile(os.path.join(T, 'test-aars', name)) as z:
                if 'classes.jar' in z.namelist():
                    jar = os.path.join(T, 'test-aars', name + '.classes.jar')
                    with open(jar, 'wb') as f:
                        f.write(z.read('classes.jar'))
                    unpack_jar(jar, out)
        return
    link_resources(unpack_aars(sys.argv[2]))
    copy_sources()


main()
