#!/usr/bin/env bash
# android-prep.sh BASEDIR TARGETDIR MAIN_AARS TEST_AARS EXTRA_R_PACKAGES   (lists are ':'-separated)
# 1. unpacks each AAR into TARGET/aars/<file name>/ (classes.jar, res/, AndroidManifest.xml, ...)
#    an AAR whose classes.jar still names android.support is jetified first when $JETIFY is set
#    (the command that runs tools/Jetify.java IN OUT)
# 2. extracts the AARs' classes.jar and libs/*.jar into TARGET/classes (test-scope AARs: TARGET/test-classes),
#    which javac, kotlinc, surefire and exec:java all have on their class path
# 3. runs Debian's aapt (v1) over src/main/res + every AAR's res, linked against Debian's framework-res.apk:
#    TARGET/generated-sources/r/**/R.java (app R, one R per AAR package and per extra package)
#    TARGET/resources.ap_ (resources.arsc + compiled XML + manifest, for Robolectric's binary resources mode)
# 4. copies src/main/java to TARGET/src-in, less the files named in build-excludes.txt (one path a line)
set -euo pipefail
base=$1; target=$2; main_aars=$3; test_aars=${4:-}; extra=${5:-}
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "need: apt-get install -y unzip" >&2; exit 1; }

unpack() { # unpack AAR_LIST CLASSES_DIR
  local IFS=:; local aar
  for aar in $1; do
    [ -n "$aar" ] || continue
    local d="$target/aars/$(basename "$aar" .aar)"
    if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
      if [ -n "${JETIFY:-}" ] && [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -ac 'android/support/v[47]/\|android/support/design/' >/dev/null; then
        (IFS=" "; $JETIFY "$d/classes.jar" "$d/classes-jetified.jar") && mv "$d/classes-jetified.jar" "$d/classes.jar"
      fi
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$2"
      done
      # aapt2-only syntax in the AARs' compiled values -> what aapt v1 reads
      [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
      touch "$d/.done"
    fi
    echo "$d"
  done
}
mkdir -p "$target/classes" "$target/test-classes"
mapfile -t main_dirs < <(unpack "$main_aars" "$target/classes")
unpack "$test_aars" "$target/test-classes" >/dev/null

gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
res=(-S "$base/src/main/res")              # the first -S wins on a clash
pkgs=()
for d in "${main_dirs[@]}"; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
[ -n "$extra" ] && pkgs+=(${extra//:/ })
# aapt2 accepts '@id/x' before the '@+id/x' that makes it, aapt v1 does not: declare every id up front
ids=$target/generated-res/ids/res
mkdir -p "$ids/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for ((i=1; i<${#res[@]}; i+=2)); do
    grep -rhoE '"@\+?id/[A-Za-z0-9_.]+"' --include='*.xml' --exclude-dir='values*' "${res[i]}" || true
  done | sed -E 's#"@\+?id/([^"]+)"#\1#' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$ids/values/ids.xml"
res+=(-S "$ids")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${res[@]}" "${assets[@]}" \
  -J "$gen" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/resources.ap_"
# aapt v1 writes long javadoc into every R.java (46 copies, 135 MB here): drop it, javac then takes seconds, not ~15 s
find "$gen" -name R.java -exec sed -i -e '/^[[:space:]]*\/\*\*/,/\*\//d' {} +
rm -rf "$target/src-in"; cp -r "$base/src/main/java" "$target/src-in"
while IFS= read -r f; do [ -n "$f" ] && rm -f "$target/src-in/$f"; done < "$base/build-excludes.txt"
echo "android-prep: ${#main_dirs[@]} AARs, $(( ${#res[@]} / 2 )) res dirs, $(find "$gen" -name R.java | wc -l) R.java files"
