#!/usr/bin/env python3
"""Rewrite AAR res/ folders (written for aapt2) so that aapt 1 (Debian) accepts them.
usage: prep_aar_res.py OUT_DIR AAR_DIR...   (AAR_DIR = an unpacked .aar, holding res/)"""
import os, re, shutil, sys
out, dirs = sys.argv[1], sys.argv[2:]
macros = {}
MAX_API = 29   # API level of /usr/share/android-framework-res/framework-res.apk
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
# pass 1: collect macros
for d in dirs:
    for dp, dn, fn in os.walk(os.path.join(d, 'res')):
        for f in fn:
            if f.endswith('.xml') and os.path.basename(dp).startswith('values'):
                for m in MACRO.finditer(open(os.path.join(dp, f), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2).strip()
def expand(s):
    for _ in range(10):
        n = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
        if n == s: break
        s = n
    return s
def dedupe_styleables(s):
    def fix(m):
        seen = set(); lines = []
        for part in re.split(r'(?=<attr\b)', m.group(0)):
            a = re.match(r'<attr\s+name="([^"]+)"', part)
            if a and a.group(1) in seen:
                part = re.sub(r'^<attr\b[^>]*/>', '', part, count=1)  # drop duplicate declaration
            elif a: seen.add(a.group(1))
            lines.append(part)
        return ''.join(lines)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', fix, s, flags=re.S)
# a com.android.support AAR whose androidx successor is also given: its attrs clash in format with
# the androidx ones ("already defined with incompatible format"), and the successor has them all
SUPERSEDED = {'android.support.compat': 'androidx.core', 'android.support.coordinatorlayout': 'androidx.coordinatorlayout'}
def package(d):
    m = os.path.join(d, 'AndroidManifest.xml')
    g = os.path.isfile(m) and re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read())
    return g.group(1) if g else None
pkgs = {package(d) for d in dirs}
for d in dirs:
    name = os.path.basename(d.rstrip('/'))
    src = os.path.join(d, 'res')
    if not os.path.isdir(src) or not any(os.scandir(src)): continue
    if SUPERSEDED.get(package(d)) in pkgs: continue
    dst = os.path.join(out, name, 'res')
    for dp, dn, fn in os.walk(src):
        rel = os.path.relpath(dp, src)
        # -I is the API 29 framework-res: drop folders for newer APIs (values-v31, color-v31, ...)
        v = re.search(r'-v(\d+)(?:-|$)', rel)
        if v and int(v.group(1)) > MAX_API: continue
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in fn:
            p = os.path.join(dp, f); q = os.path.join(dst, rel, f)
            if not f.endswith('.xml'):
                shutil.copyfile(p, q); continue
            s = open(p, encoding='utf-8').read()
            if rel.split(os.sep)[0].startswith('values'):
                s = MACRO.sub('', s)
                s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
                s = dedupe_styleables(s)
                # aapt 1 allows a fraction only in <item type="dimen">
                s = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%p?)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
                # aapt 1 takes format= on an android: attr as a second definition of it
                s = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', s)
                s = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', s)
                # android:lStar (API 31) is unknown to the API 29 framework
                s = re.sub(r'\s*<attr\s+name="android:lStar"\s*/>', '', s)
            else:
                # aapt 1 wants an id created before an @id/ reference to it: make every reference create it
                s = re.sub(r'"@id/', '"@+id/', s)
                s = re.sub(r'\s+android:lStar="[^"]*"', '', s)
            s = expand(s)
            open(q, 'w', encoding='utf-8').write(s)
print('macros expanded:', len(macros))
