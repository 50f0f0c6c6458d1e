#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aars, puts its classes on the class path (target/classes), then
# packages src/main/res with the AARs' res (Debian's aapt 1, against API 29's framework-res) into the resource file
# that Robolectric reads, and generates R for the app, for every package whose R the code imports, and for each AAR.
set -euo pipefail
cd "$(dirname "$0")/.."
target=${TARGET:-target}
aars=$target/aars
gen=$target/generated-sources/r
out=$target/classes/com/android/tools
mkdir -p "$gen" "$out"
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  [ "$aar" -nt "$dir" ] || continue
  rm -rf "$dir"
  python3 - "$aar" "$dir" "$target/classes" <<'PY'
import sys, zipfile, io
aar, dest, classes = sys.argv[1:]
with zipfile.ZipFile(aar) as z:
    z.extractall(dest)
    for name in z.namelist():
        if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
            with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                jar.extractall(classes, [n for n in jar.namelist() if not n.startswith('META-INF/')])
PY
  # aapt 1 knows ids only as <item type="id">
  [ -d "$dir/res" ] && find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name=("[^"]*")( ?/>|></id>)#<item type="id" name=\1/>#g' {} +
done
res=(-S src/main/res)
sources=$(ls -d src/main/java stubs 2>/dev/null)
# the packages whose R the code imports, and the package of each file that uses its own package's R without an import
packages=$( { grep -rhoE '^import (dk\.alririo|io\.tpa|com\.cysavio)[a-z.]*\.R;' $sources | sed -E 's/^import (.*)\.R;/\1/'
  grep -rLE '^import [a-z.]+\.R;' --include='*.java' $sources | xargs grep -lE '(^|[^.A-Za-z0-9_])R\.[a-z]+\.' \
    | xargs -r sed -nE 's/^package ([a-z0-9_.]+);.*/\1/p'; } \
  | grep -vxE 'dk\.alririo\.pandora|io\.tpa\.tpalib\.android|com\.cysavio\.androidsizes' | sort -u || true)
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    packages+=$'\n'$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  fi
done
extra=$(echo "$packages" | grep -v '^$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/pandora.ap_" --extra-packages "$extra"
# the given R classes of these packages keep their ids (res/values/public.xml): not generated over
rm -rf "$gen/io/tpa/tpalib/android" "$gen/com/cysavio/androidsizes"
cat > "$out/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$target/pandora.ap_
android_custom_package=dk.alririo.pandora
PROPS
