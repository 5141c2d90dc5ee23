#!/bin/sh
# Compiles res/ and AndroidManifest.xml, with the libraries' res/ prepared by build/fetch-libs.sh,
# into target/resources.ap_ (loaded by Robolectric through test_config.properties) and writes the
# libraries' R classes; the app's own R classes are the hand-kept ones in src/main/java.
set -e
cd "$(dirname "$0")/.."
L=.libs
S=""; for d in $L/res/*/res; do S="$S -S $d"; done
PKGS=$(for d in $L/x/*; do [ -s $d/R.txt ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml; done \
  | sort -u | grep -vx 'androidx.recyclerview' | grep -vx 'androidx.lifecycle.runtime' | paste -sd: -)
G=target/generated-sources/aapt
rm -rf $G target/resources.ap_
mkdir -p $G
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S \
  -I /usr/share/android-framework-res/framework-res.apk -m -J $G --extra-packages "$PKGS" -F target/resources.ap_
test -s target/resources.ap_
python3 build/retype_arsc.py target/resources.ap_ 0x16 0x01
grep -rl '0x7f16' $G | xargs -r sed -i 's/0x7f16\([0-9a-f]\{4\}\)/0x7f01\1/g'
rm -f $G/com/norribex/cemhealth/R.java
# prep_aar_res.py drops android:lStar (API 31, unknown to the API 29 framework-res), but core's code reads
# R.styleable.ColorStateListItem_android_lStar: put the attr back into the generated styleables (framework id).
python3 - $G <<'PYEOF'
import os, re, sys
ADD = [('ColorStateListItem', 'android_lStar', 0x01010647)]
for dp, dn, fn in os.walk(sys.argv[1]):
    for f in fn:
        p = os.path.join(dp, f); s = open(p).read(); o = s
        for st, field, aid in ADD:
            m = re.search(r'int\[\] %s = \{([^}]*)\}' % st, s)
            if not m or 'int %s_%s ' % (st, field) in s: continue
            ids = [int(x, 16) for x in re.findall(r'0x[0-9a-f]+', m.group(1))]
            pos = sum(1 for x in ids if x < aid); ids.insert(pos, aid)
            s = s[:m.start(1)] + ' ' + ', '.join('0x%08x' % x for x in ids) + ' ' + s[m.end(1):]
            s = re.sub(r'(int %s_\w+ = )(\d+);' % st, lambda k: '%s%d;' % (k.group(1), int(k.group(2)) + (int(k.group(2)) >= pos)), s)
            s = s.replace('int[] %s = {' % st, 'int %s_%s = %d;\n        public static final int[] %s = {' % (st, field, pos, st), 1)
        if s != o: open(p, 'w').write(s)
PYEOF
