#!/usr/bin/env bash
# Android build step, run by Maven (exec-maven-plugin, phase generate-sources) after
# maven-dependency-plugin:build-classpath wrote the resolved .aar files (dependency order) to
# target/aar/main.txt (compile+runtime scope) and target/aar/test.txt (test scope).
#  1. unpack each AAR to target/aar/{main,test}/<name>/; its classes.jar (+ libs/*.jar) is unpacked
#     into target/classes (main) or target/test-classes (test) so javac and surefire see it
#  2. aapt v1 (Debian): app res + every main AAR's res -> resource apk target/app.ap_ and R.java
#     for the app and for every library package (target/generated-sources/r)
#  3. com/android/tools/test_config.properties on the test class path -> Robolectric loads app.ap_
# Usage: android-build.sh [project dir] [target dir]
set -euo pipefail

BASEDIR=$(cd "${1:-.}" && pwd)
TARGET=$(mkdir -p "${2:-$BASEDIR/target}" && cd "${2:-$BASEDIR/target}" && pwd)
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
FRAMEWORK_API=${FRAMEWORK_API:-29}   # API level of that framework-res.apk (Debian: Android 10)
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)

# --- tools: Debian's aapt + framework-res.apk (installed if missing and we are root) ----------
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "android-build: installing aapt android-framework-res" >&2
    export DEBIAN_FRONTEND=noninteractive
    apt-get install -y -q aapt android-framework-res >/dev/null 2>&1 \
      || { apt-get update -q >/dev/null && apt-get install -y -q aapt android-framework-res >/dev/null; }
  else
    echo "android-build: needs aapt and $FRAMEWORK_RES: apt-get install aapt android-framework-res" >&2
    exit 1
  fi
fi

extract() { # archive dest -- unzip is ~20x faster than one JVM (jar xf) per archive
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then unzip -q -o "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}

# --- 1. unpack AARs; their classes onto the class path ----------------------------------------
main_aars=()
for scope in main test; do
  dest=$TARGET/classes
  if [ "$scope" = test ]; then dest=$TARGET/test-classes; fi
  list=$TARGET/aar/$scope.txt
  [ -s "$list" ] || continue
  IFS=: read -r -a files < "$list" || true
  for f in "${files[@]}"; do
    dir=$TARGET/aar/$scope/$(basename "$f" .aar)
    rm -rf "$dir"; extract "$f" "$dir"
    if [ "$scope" = main ]; then main_aars+=("$dir"); fi
    if [ -f "$dir/classes.jar" ]; then extract "$dir/classes.jar" "$dest"; fi
    for lib in "$dir"/libs/*.jar; do if [ -f "$lib" ]; then extract "$lib" "$dest"; fi; done
  done
done

# --- 2a. make AAR resources (written for aapt2) acceptable to aapt v1 -------------------------
#  <id name="x"/>                              -> <item type="id" name="x"/>
#  <attr format="float" name="android:alpha"/> -> <attr name="android:alpha"/>   (styleable reuse)
#  <dimen name="x">30%</dimen>                 -> <item type="dimen" format="fraction" name="x">30%</item>
#  "@id/x" in layouts (forward reference)      -> "@+id/x"
#  <macro name="m">V</macro> (material >= 1.7) -> every "@macro/m" replaced by V, macro deleted
#  <attr name="android:lStar"/> (core >= 1.7)  -> <attr name="android_lStar" format="float"/>: keeps
#      the field R.styleable.ColorStateListItem_android_lStar; lStar in color lists is then ignored
#  res/*-vNN/ with NN > FRAMEWORK_API          -> deleted (they use framework resources the API 29
#      framework-res.apk does not have, e.g. @android:color/system_neutral1_1000 in values-v31)
for aar in "${main_aars[@]}"; do
  [ -d "$aar/res" ] || continue
  for d in "$aar"/res/*-v[0-9]*; do
    v=$(basename "$d" | sed -E 's/.*-v([0-9]+)(-.*)?$/\1/')
    if [ -d "$d" ] && [ "$v" -gt "$FRAMEWORK_API" ] 2>/dev/null; then rm -rf "$d"; fi
  done
  for xml in "$aar"/res/layout*/*.xml; do
    if [ -f "$xml" ]; then sed -i 's#"@id/#"@+id/#g' "$xml"; fi
  done
  macros=$(grep -h -o '<macro name="[^"]*">[^<]*</macro>' "$aar"/res/values*/*.xml 2>/dev/null || true)
  if [ -n "$macros" ]; then
    printf '%s\n' "$macros" \
      | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#' > "$aar/macros.sed"
    echo '/<macro name=/d' >> "$aar/macros.sed"
    find "$aar/res" -name '*.xml' -exec sed -i -f "$aar/macros.sed" {} +
  fi
  for xml in "$aar"/res/values*/*.xml; do
    if [ -f "$xml" ]; then
      sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g
                 s#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g
                 s#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g
                 s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g
                 s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' "$xml"
    fi
  done
done

# --- 2b. aapt: one resource table (app res first = highest priority) -> app R.java + R.txt ------
res_args=(-S "$BASEDIR/src/main/res")
for aar in "${main_aars[@]}"; do
  if [ -d "$aar/res" ]; then res_args+=(-S "$aar/res"); fi
done
assets=()
if [ -d "$BASEDIR/src/main/assets" ]; then assets=(-A "$BASEDIR/src/main/assets"); fi
GEN=$TARGET/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay -M "$MANIFEST" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" -J "$GEN" --output-text-symbols "$TARGET/aar" -F "$TARGET/app.ap_"
# the app commits its own Manifest.java (the custom permission): keep that one
rm -f "$GEN/${APP_PACKAGE//.//}/Manifest.java"

# --- 2c. R.java for each library package: only the symbols in its R.txt, ids from the merged
# table (like Gradle's non-transitive R; aapt --extra-packages would instead write the whole table
# into every package: ~30 x 2 MB of source, +6 s javac). Symbols missing from the merged table
# (defined only in a dropped -v31 folder) get id 0 so that library code still links.
for aar in "${main_aars[@]}"; do
  [ -s "$aar/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
  if [ -z "$pkg" ] || [ "$pkg" = "$APP_PACKAGE" ]; then continue; fi
  mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); val[k] = v } else val[k] = $4; next }
    { k = $2 " " $3; v = (k in val) ? val[k] : ($1 == "int[]" ? "{}" : "0")
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static " $1 " " $3 " = " v ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' "$TARGET/aar/R.txt" "$aar/R.txt" > "$GEN/${pkg//.//}/R.java"
done

# --- 3. Robolectric (default BINARY resources mode) -------------------------------------------
# Robolectric 4.18.1's DefaultManifestFactory reads only these three keys (assets: inside the .ap_).
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$TARGET/app.ap_
android_custom_package=$APP_PACKAGE
EOF
