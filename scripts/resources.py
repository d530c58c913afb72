#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts each unpacked AAR's classes on the class path,
compiles the app's and the AARs' resources with Debian's aapt 1 into target/resources.ap_, generates
R for the app and every library package, and tells Robolectric where the result is."""
import glob, os, re, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.abspath(sys.argv[2])
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
gen = os.path.join(target, 'generated-sources/r')


def unpack(aar_root):
    for aar_file in glob.glob(os.path.join(aar_root, '*.aar')):
        folder = aar_file[:-4]
        if not os.path.isdir(folder):
            with zipfile.ZipFile(aar_file) as z:
                z.extractall(folder)


def extract_jars(aar_root, dest):
    unpack(aar_root)
    os.makedirs(dest, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(aar_root, '*/'))):
        for jar in [os.path.join(aar, 'classes.jar')] + glob.glob(os.path.join(aar, 'libs/*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for name in z.namelist():
                        if name.endswith('.class') and not name.startswith('META-INF/'):
                            z.extract(name, dest)


extract_jars(os.path.join(target, 'aar'), os.path.join(target, 'classes'))
extract_jars(os.path.join(target, 'aar-test'), os.path.join(target, 'test-classes'))

res_dirs, packages = [], []
for aar in sorted(glob.glob(os.path.join(target, 'aar', '*/'))):
    res = os.path.join(aar, 'res')
    package = re.search(r'package="([^"]+)"', open(os.path.join(aar, 'AndroidManifest.xml')).read()).group(1)
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    # aapt 1 fixes: <id name="x"/> in values files, and androidx.core's android:lStar (API 31)
    for xml in glob.glob(os.path.join(res, 'values*/*.xml')):
        text = open(xml, encoding='utf-8').read()
        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        fixed = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', fixed)
        if fixed != text:
            open(xml, 'w', encoding='utf-8').write(fixed)
    res_dirs.append(res)
    packages.append(package)

os.makedirs(gen, exist_ok=True)
# Debian's framework-res (API 29) names no foregroundServiceType flags after dataSync..mediaProjection:
# aapt gets a copy without camera|microphone; Robolectric reads the manifest itself.
aapt_manifest = os.path.join(target, 'aapt/AndroidManifest.xml')
os.makedirs(os.path.dirname(aapt_manifest), exist_ok=True)
with open(aapt_manifest, 'w') as out:
    out.write(re.sub(r'\s*android:foregroundServiceType="[^"]*(camera|microphone)[^"]*"', '', open(manifest).read()))
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', aapt_manifest,
           '-S', os.path.join(base, 'src/main/res')]
for res in res_dirs:
    command += ['-S', res]
command += ['--extra-packages', ':'.join(packages),
            '-I', '/usr/share/android-framework-res/framework-res.apk',
            '-J', gen, '-F', os.path.join(target, 'resources.ap_')]
subprocess.run(command, check=True)

# androidx.core reads ColorStateListItem_android_lStar: give it the value of ColorStateListItem_lStar
for r_java in glob.glob(os.path.join(gen, '**/R.java'), recursive=True):
    text = open(r_java).read()
    match = re.search(r'public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);', text)
    if match and 'ColorStateListItem_android_lStar' not in text:
        text = text.replace(match.group(0), match.group(0) +
                            '\n        public static %sint ColorStateListItem_android_lStar=%s;' % (match.group(1) or '', match.group(2)))
        open(r_java, 'w').write(text)

config_dir = os.path.join(target, 'test-classes/com/android/tools')
os.makedirs(config_dir, exist_ok=True)
with open(os.path.join(config_dir, 'test_config.properties'), 'w') as config:
    config.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
    config.write('android_merged_manifest=%s\n' % manifest)
    config.write('android_custom_package=com.selrirex.videotools\n')
