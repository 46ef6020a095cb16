#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path and has Debian's aapt
# make R (for the app and every package named in $3) and the resource package Robolectric loads.
# Usage: build-res.sh TARGET_DIR FRAMEWORK_RES_APK PACKAGES
set -euo pipefail
target=$1 framework=$2 packages=$3
x="$target/aar-x"
rm -rf "$x" && mkdir -p "$x" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # aar, dir for its classes[, "res" to hand its resources to aapt]
    local d="$x/$(basename "$1" .aar)"
    unzip -qo "$1" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
    done
    if [ "${3:-}" = res ] && [ -d "$d/res" ]; then
        # aapt v1 reads neither <id name=".."/> nor formats on android: attributes
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
        res+=(-S "$d/res")
    fi
}

res=()
for aar in "$target"/aar/*.aar; do unpack "$aar" "$target/classes" res; done
for aar in "$target"/aar-test/*.aar; do
    [ -f "$target/aar/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res[@]}" -J "$target/generated-sources/r" \
    --extra-packages "$packages" -F "$target/resources.ap_"
