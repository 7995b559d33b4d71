#!/bin/sh
# Android step for plain Maven, run by exec-maven-plugin in generate-sources right after
# maven-dependency-plugin:build-classpath has listed every resolved AAR (all scopes, transitive) in target/aars.txt.
#  1. unzips each AAR's classes.jar and libs/*.jar into target/classes (on the compile and test classpath)
#  2. aapt: src/main/res + every AAR's res/ + src/main/assets -> target/resources.ap_ (Robolectric's resource apk)
#  3. R.java for the app package and every library package that has an R.txt (all with the same ids) -> target/classes
# Needs the Debian packages aapt, android-framework-res and unzip.
set -eu
cd "$(dirname "$0")"
T=target
# start from scratch every time: R constants are inlined into app classes, so those must be recompiled too
rm -rf $T/classes $T/aar $T/r && mkdir -p $T/classes $T/aar $T/r
res="-S src/main/res" pkgs="" n=0
for a in $(tr ':' ' ' < $T/aars.txt); do
  n=$((n + 1)); d=$T/aar/$n-$(basename "$a" .aar)/
  unzip -q "$a" -d "$d"
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  if [ -d "$d"res ]; then
    # aapt 1 rejects a format= on android: attributes inside a styleable (constraintlayout 2.x): drop it
    find "$d"res -path '*/values*' -name '*.xml' -exec sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    res="$res -S ${d}res"   # earlier -S wins: app first, then dependencies in Maven's order
  fi
  if [ -s "$d"R.txt ]; then pkgs="$pkgs $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)"; fi
done
pkgs="$pkgs ir.welnevo.dictionarymodule"   # the dictionary module's own R (same ids)
pkgs=$(echo $pkgs | tr ' ' '\n' | sort -u | paste -sd: -)
assets=""; if [ -d src/main/assets ]; then assets="-A src/main/assets"; fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res $assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/r -F $T/resources.ap_ --extra-packages "$pkgs"
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/r -name R.java)
