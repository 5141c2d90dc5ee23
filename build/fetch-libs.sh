#!/bin/sh
# Fetches the Android libraries listed in build/libs.txt (g:a:v:type, taken flat: their POMs
# name AARs without a type, so Maven cannot resolve them transitively), then merges every jar
# and every AAR's classes.jar (and libs/*.jar) into .libs/android-libs.jar, which the pom puts
# on the class path (androidx.test's monitor goes to .libs/monitor.jar for the tests), and prepares the AARs' res/ folders for Debian's aapt in .libs/res.
set -e
cd "$(dirname "$0")/.."
L=.libs
# arouter-compiler shaded for androidx (build/arouter/pom.xml), taken by the pom's kapt from the local repository
[ -s "$HOME/.m2/repository/local/arouter/arouter-compiler-androidx/1.5.2/arouter-compiler-androidx-1.5.2.jar" ] ||
  { mvn -q -B -f build/arouter/pom.xml install && rm -rf build/arouter/target; }
[ -s $L/android-libs.jar ] && [ $L/stamp -nt build/libs.txt ] && [ $L/stamp -nt build/fetch-libs.sh ] && exit 0
rm -rf $L && mkdir -p $L/dl $L/x
{
  echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
  echo '<groupId>local</groupId><artifactId>libs</artifactId><version>1</version><dependencies>'
  while IFS=: read -r g a v t; do
    [ -n "$g" ] || continue
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type>"
    echo "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done < build/libs.txt
  echo '</dependencies></project>'
} > $L/pom.xml
mvn -q -B -f $L/pom.xml dependency:copy-dependencies -DoutputDirectory=dl -DexcludeTransitive=true
# arouter-api and SmartRefreshLayout (refresh-*) are support-library builds: their classes, shaded to androidx
# (build/arouter/libs-pom.xml), go into the merged jar in place of the raw ones
SH=$L/shade; mkdir -p $SH/target/classes && cp build/arouter/libs-pom.xml $SH/pom.xml
for a in $L/dl/arouter-api-*.aar $L/dl/refresh-*.aar; do
  unzip -p $a classes.jar > $SH/c.jar && (cd $SH/target/classes && unzip -q -o ../../c.jar && rm -rf META-INF)
done
mvn -q -B -f $SH/pom.xml package
python3 - <<'PY'
import os, zipfile, io
L = '.libs'
out = zipfile.ZipFile(os.path.join(L, 'android-libs.jar'), 'w', zipfile.ZIP_DEFLATED)
seen = set()
SHADED = ("arouter-api-", "refresh-")
def add(z):
    for n in z.namelist():
        if n in seen or n.endswith('/') or n.upper().startswith('META-INF/') and n.upper().endswith(('.SF', '.RSA', '.DSA', 'MANIFEST.MF')):
            continue
        seen.add(n); out.writestr(n, z.read(n))
add(zipfile.ZipFile(os.path.join(L, 'shade', 'target', 'support-libs-androidx-1.jar')))
for f in sorted(os.listdir(os.path.join(L, 'dl'))):
    p = os.path.join(L, 'dl', f)
    if f.endswith('.jar'):
        add(zipfile.ZipFile(p))
    elif f.startswith('monitor-'):  # androidx.test's, for the tests' class path only
        open(os.path.join(L, 'monitor.jar'), 'wb').write(zipfile.ZipFile(p).read('classes.jar'))
    elif f.endswith('.aar'):
        a = zipfile.ZipFile(p); name = f[:-4]; d = os.path.join(L, 'x', name)
        for n in a.namelist():
            if n.endswith('.jar') and not f.startswith(SHADED):
                add(zipfile.ZipFile(io.BytesIO(a.read(n))))
            elif n.startswith('res/') or n in ('AndroidManifest.xml', 'R.txt'):
                if not n.endswith('/'):
                    os.makedirs(os.path.dirname(os.path.join(d, n)), exist_ok=True)
                    open(os.path.join(d, n), 'wb').write(a.read(n))
out.close()
PY
python3 build/prep_aar_res.py $L/res $L/x/*
touch $L/stamp
