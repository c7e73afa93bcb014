#!/bin/bash
# Android resource step for a plain-Maven Android build (no SDK, no Gradle), run by exec-maven-plugin
# in generate-sources:
#   android-res.sh <basedir> <builddir> <framework-res.apk> <minSdk> <targetSdk>
# Input: <builddir>/aar/{main,test}.list, written by dependency:build-classpath (includeTypes=aar).
#  1. unzips every AAR to <builddir>/aar/{main,test}/<artifactId-version>/ and its classes.jar (+ libs/*.jar)
#     into <builddir>/classes (runtime graph) or <builddir>/test-classes (test-only graph), so javac,
#     kotlinc and surefire see them; patches aapt2-era res/ so that aapt v1 accepts it
#  2. writes <builddir>/android/AndroidManifest.xml (source manifest + uses-sdk)
#  3. runs aapt v1 once over app res + every AAR res/ and assets/: app R.java, full R.txt and
#     <builddir>/android/resources.ap_ (binary manifest + resources.arsc + res/ + assets/) for Robolectric
#  4. writes an R class for every AAR package from that AAR's R.txt (ids taken from the app table)
#  5. copies changed R sources into <builddir>/generated-sources/r
set -euo pipefail

BASEDIR=$1
TARGET=$2
FRAMEWORK=$3
MIN_SDK=$4
TARGET_SDK=$5

AAPT=${AAPT:-aapt}
MAIN_AARS=$TARGET/aar/main
TEST_AARS=$TARGET/aar/test
OUT=$TARGET/android
GEN=$TARGET/generated-sources/r

mkdir -p "$OUT" "$GEN" "$TARGET/classes" "$TARGET/test-classes"

# Rewrites aapt2-era resources (AGP 3.x+) into what aapt v1 accepts, in place, under <dir>:
#  - values: <id name="x"/>                        -> <item type="id" name="x"/>
#  - values: <attr name="android:x" format="y"/>  -> <attr name="android:x"/>   ("already defined")
#  - layouts etc.: "@id/x" -> "@+id/x"   (aapt v1 rejects forward references to ids declared later)
aapt1_compat() {
  local dir=$1
  find "$dir" -path '*res/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"[[:space:]]*/>#<attr name="\1"/>#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"[[:space:]]*/>#<attr name="\1"/>#g' {} +
  find "$dir" -path '*res/*' ! -path '*res/values*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

# ---------- 1. unpack AARs (listed by dependency:build-classpath) and put their classes on the class path ----------
unpack_aars() { # <list-file> <unpack-dir> <classes-dest>
  local list=$1 dir=$2 dest=$3 aar name j
  [ -f "$list" ] || return 0
  if [ -f "$dir.done" ] && cmp -s "$list" "$dir.done"; then return 0; fi   # same AAR set as last time
  rm -rf "$dir"; mkdir -p "$dir"
  for aar in $(tr ':' ' ' < "$list"); do
    name=$(basename "$aar" .aar)                      # artifactId-version
    unzip -qo "$aar" -d "$dir/$name"
    for j in "$dir/$name"/classes.jar "$dir/$name"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' \
        2> >(grep -v '^caution: excluded filename not matched' >&2)
    done
  done
  aapt1_compat "$dir"
  cp "$list" "$dir.done"
}
unpack_aars "$TARGET/aar/main.list" "$MAIN_AARS" "$TARGET/classes"
unpack_aars "$TARGET/aar/test.list" "$TEST_AARS" "$TARGET/test-classes"

# ---------- 2. manifest with uses-sdk (Gradle keeps these in build.gradle) ----------
MANIFEST=$OUT/AndroidManifest.xml
if grep -q '<uses-sdk' "$BASEDIR/src/main/AndroidManifest.xml"; then
  cp "$BASEDIR/src/main/AndroidManifest.xml" "$MANIFEST"
else
  sed "0,/<application/s//<uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\" \/>\n    <application/" \
      "$BASEDIR/src/main/AndroidManifest.xml" > "$MANIFEST"
fi

# ---------- 3. aapt: app R.java + full symbol table + resources apk ----------
RES_ARGS=()
ASSET_ARGS=()
LIBS=()   # "package R.txt" of every AAR whose code may use its own R class
if [ -d "$BASEDIR/src/main/res" ]; then                        # app first = highest priority
  rm -rf "$OUT/app-res"; cp -r "$BASEDIR/src/main/res" "$OUT/app-res"; aapt1_compat "$OUT/app-res"
  RES_ARGS+=(-S "$OUT/app-res")
fi
# aapt v1 refuses asset names outside ASCII (pinyin/chì.MP3): it gets the ASCII-named assets, and
# the rest are stored (uncompressed, so openFd works; jar marks the names UTF-8) into the apk after it
bash "$BASEDIR/src/build/strokes.sh" "$BASEDIR" "$TARGET/strokes-assets"   # stroke data from npm
rm -rf "$OUT/assets" "$OUT/assets-extra"; mkdir -p "$OUT/assets" "$OUT/assets-extra/assets"
for dir in "$BASEDIR/src/main/assets" "$TARGET/strokes-assets"; do
  [ -d "$dir" ] || continue
  (cd "$dir" && find . -type f) | while read -r f; do
    if LC_ALL=C grep -q '[^ -~]' <<< "$f"; then dest=$OUT/assets-extra/assets; else dest=$OUT/assets; fi
    mkdir -p "$(dirname "$dest/$f")"; cp "$dir/$f" "$dest/$f"
  done
done
ASSET_ARGS+=(-A "$OUT/assets")
# AARs in Maven class-path order (dependents before their dependencies), so e.g. QMUI overrides appcompat
for aar in $(tr ':' ' ' < "$TARGET/aar/main.list"); do
  d=$MAIN_AARS/$(basename "$aar" .aar)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
  [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ] && ASSET_ARGS+=(-A "$d/assets")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -s "$d/R.txt" ] && LIBS+=("$pkg $d/R.txt")
done

NEW=$OUT/r.new
rm -rf "$NEW"; mkdir -p "$NEW"
EXTRA_ARGS=()
if [ -n "${AAPT_EXTRA_PACKAGES:-}" ]; then
  # alternative: let aapt write a full R.java (every resource) for every AAR package - ~3 MB each, slow to compile
  EXTRA_ARGS=(--extra-packages "$(for l in "${LIBS[@]}"; do echo "${l%% *}"; done | sort -u | paste -sd: -)")
fi
(set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  -J "$NEW" "${EXTRA_ARGS[@]}" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"
)
[ -z "$(ls -A "$OUT/assets-extra/assets")" ] || (cd "$OUT/assets-extra" && jar --update --no-manifest --no-compress --file "$OUT/resources.ap_" assets)

# ---------- 4. library R classes (like AGP: only the library's own R.txt symbols, final ids from the app table) ----------
gen_lib_r() { # <package> <library R.txt> <app R.txt> <source root>
  local dir=$4/${1//.//}
  [ -f "$dir/R.java" ] && return 0        # two AARs sharing a package: first wins
  mkdir -p "$dir"
  awk -v pkg="$1" '
    FNR == NR { full[$2 " " $3] = $0; next }                  # app table: int attr foo 0x7f010000
    { k = $2 " " $3
      if (!(k in full) || (k in seen)) next
      seen[k] = 1; t = $2
      if (!(t in body)) order[++nt] = t
      split(full[k], f, " "); val = full[k]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", val)
      body[t] = body[t] "    public static final " f[1] " " f[3] " = " val ";\n" }
    END {
      print "/* generated from R.txt by android-res.sh */"
      print "package " pkg ";\n\npublic final class R {"
      for (i = 1; i <= nt; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
      print "}" }' "$3" "$2" > "$dir/R.java"
}
for lib in "${LIBS[@]}"; do
  set -- $lib
  [ "$1" = "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)" ] && continue
  gen_lib_r "$1" "$2" "$OUT/R.txt" "$NEW"      # no-op for packages aapt already wrote (AAPT_EXTRA_PACKAGES)
done

# ---------- 5. update generated sources only where content changed (keeps javac/kotlinc incremental) ----------
mkdir -p "$GEN"
(cd "$NEW" && find . -type f) | while read -r f; do
  cmp -s "$NEW/$f" "$GEN/$f" || { mkdir -p "$(dirname "$GEN/$f")"; cp "$NEW/$f" "$GEN/$f"; }
done
(cd "$GEN" && find . -type f) | while read -r f; do [ -f "$NEW/$f" ] || rm -f "$GEN/$f"; done
echo "android-res: $(find "$GEN" -name R.java | wc -l) R classes, $(stat -c %s "$OUT/resources.ap_") bytes in resources.ap_"
