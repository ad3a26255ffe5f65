#!/usr/bin/env bash
# Run by Maven (generate-sources) after maven-dependency-plugin wrote target/aar-main.txt and
# target/aar-test.txt (':'-separated AAR paths in Maven's dependency order). It
#  1. unzips each AAR into target/aar/{main,test}/NN-name/ and its classes.jar (+ libs/*.jar)
#     into target/classes (main) or target/test-classes (test-only AARs such as androidx.test:monitor);
#  2. links src/main/res + every main AAR's res/ with aapt against framework-res.apk into
#     target/resources.ap_, writing R.java for the app package and for every AAR's package.
set -euo pipefail
base=$1 target=$2 pkg=$3
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
x() { mkdir -p "$2"; if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }

res=() pkgs=()
explode() { # $1 list file, $2 classes dir, $3 main|test
  local i=0 aar d j p aars=()
  IFS=: read -ra aars < "$1" || true
  for aar in "${aars[@]}"; do
    i=$((i+1)); d=$(printf '%s/aar/%s/%02d-%s' "$target" "$3" "$i" "$(basename "$aar" .aar)")
    x "$aar" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then x "$j" "$2"; fi; done
    if [ "$3" = main ]; then
      if [ -d "$d/res" ]; then
        # androidx.core >= 1.6 declares android:lStar (API 31), unknown to framework-res.apk (API 29)
        grep -rlZ 'name="android:lStar"' "$d/res" | xargs -0r sed -i '/<attr name="android:lStar"/d' || true
        res+=(-S "$d/res")
      fi
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
      if [ -n "$p" ] && [ "$p" != "$pkg" ]; then pkgs+=("$p"); fi
    fi
  done
}
# sources less the files listed in build/excluded.txt (those that don't compile yet) -> target/src
rm -rf "$target/src"; cp -r "$base/src/main/java" "$target/src"
if [ -f "$base/build/excluded.txt" ]; then
  grep -v '^#' "$base/build/excluded.txt" | while read -r f; do if [ -n "$f" ]; then rm -rf "${target:?}/src/$f"; fi; done
fi
rm -rf "$target/aar"
explode "$target/aar-main.txt" "$target/classes" main
explode "$target/aar-test.txt" "$target/test-classes" test

gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
args=(package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" -J "$gen" -F "$target/resources.ap_")
if [ -d "$base/src/main/res" ]; then args+=(-S "$base/src/main/res"); fi
args+=("${res[@]}")
if [ -d "$base/src/main/assets" ]; then args+=(-A "$base/src/main/assets"); fi
if [ ${#pkgs[@]} -gt 0 ]; then args+=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)"); fi
aapt "${args[@]}"
# aapt also writes <pkg>/Manifest.java when the manifest declares <permission>s; keep a hand-written one
own=$base/src/main/java/${pkg//.//}/Manifest.java
if [ -f "$own" ]; then rm -f "$gen/${pkg//.//}/Manifest.java"; fi
