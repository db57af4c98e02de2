#!/bin/bash
# Runs in generate-sources: puts AAR classes on the class path (by unpacking them into
# target/classes) and runs aapt (aapt1, Debian) over app res + every AAR's res.
set -euo pipefail
BASE="$1"; TARGET="$2"; FRAMEWORK="$3"
AARS="$TARGET/aars"
GEN="$TARGET/generated-sources/r"
CLASSES="$TARGET/classes"
mkdir -p "$GEN" "$CLASSES" "$TARGET/test-classes/com/android/tools"

S_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for aar in "$AARS"/*.aar; do
  d="$TARGET/aars-unpacked/$(basename "$aar" .aar)"
  rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && jar xf "$aar")
  # aapt1 cannot read some AAPT2-era values XML: rewrite it (see fix-aar-res.pl)
  [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec perl "$BASE/tools/fix-aar-res.pl" {} +
  # classes of the AAR (and its bundled libs/*.jar) -> target/classes
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$CLASSES" && jar xf "$j" && rm -rf META-INF/MANIFEST.MF)
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S_ARGS+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${S_ARGS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -A "$BASE/src/main/assets" \
  -J "$GEN" \
  -F "$TARGET/resources.ap_"
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$TARGET/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$PKG
PROPS
