#!/usr/bin/env bash
# Build step (pom, generate-sources): puts the classes of every unpacked AAR on the class path, links
# src/main/res with every AAR's res/ through Debian's aapt into R classes for the app and each library
# package, and writes the resource package and the config through which Robolectric reads it.
# Usage: link-resources.sh <aars dir> <test aars dir> <R sources dir> <build dir> <framework-res.apk>
# (the aars dirs hold the .aar files that the pom copies there)
set -euo pipefail
aars=$1 test_aars=$2 gen=$3 out=$4 framework=$5
top=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$gen" "$out/classes" "$out/test-classes/com/android/tools"
for aar in "$aars"/*.aar "$test_aars"/*.aar; do
  [ -d "${aar%.aar}" ] && [ "${aar%.aar}" -nt "$aar" ] || { rm -rf "${aar%.aar}"; unzip -qo "$aar" -d "${aar%.aar}"; }
done

for jar in "$aars"/*/classes.jar; do unzip -qqo "$jar" -d "$out/classes"; done
for jar in "$test_aars"/*/classes.jar; do unzip -qqo "$jar" -d "$out/test-classes"; done
rm -rf "$out/classes/META-INF" "$out/test-classes/META-INF"

res=() pkgs=()
[ -d "$top/src/main/res" ] && res+=(-S "$top/src/main/res")
for d in "$aars"/*/; do
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  [ -d "$d/res" ] || continue
  # aapt v1 rejects <id name="x"/> in values files; <item type="id" name="x"/> is the same resource.
  { grep -rl '<id name=' "$d/res" --include='*.xml' || true; } | xargs -r sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g'
  res+=(-S "$d/res")
done
# The assets, with the dictionary database built from its SQL text (src/main/sql, in name order).
rm -rf "$out/assets" && mkdir -p "$out/assets/databases"
[ -d "$top/src/main/assets" ] && cp -r "$top/src/main/assets/." "$out/assets/"
cat "$top"/src/main/sql/*.sql | python3 -c 'import sqlite3, sys; db = sqlite3.connect(sys.argv[1]); db.executescript(sys.stdin.read()); db.commit()' "$out/assets/databases/dictionary"
assets=(-A "$out/assets")

aapt package -f -m --auto-add-overlay -J "$gen" -M "$top/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I "$framework" -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.zenmera.urdutoenglishdictionary
EOF
