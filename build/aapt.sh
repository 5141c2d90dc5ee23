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
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -m -J $G --extra-packages "$PKGS" -F target/resources.ap_
test -s target/resources.ap_
python3 build/retype_arsc.py target/resources.ap_ 0x16 0x01
grep -rl '0x7f16' $G | xargs -r sed -i 's/0x7f16\([0-9a-f]\{4\}\)/0x7f01\1/g'
rm -f $G/com/norribex/cemhealth/R.java
