#!/usr/bin/env bash
# generate-sources step of pom.xml: jetifies the support-library AARs, unpacks every AAR (classes into
# target/classes, resources made readable for aapt v1), links all resources with Debian's aapt into R classes
# and target/resources.ap_, the R sources into target/r-src.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aars $T/classes $T/jetified
for aar in $T/aar-files/cn.bingoogolapple.bga-banner-*.aar; do
  out=$T/jetified/$(basename "$aar")
  [ -f "$out" ] || java -cp "$T/jetifier/*" scripts/Jetify.java "$aar" "$out"
  cp "$out" "$aar"
done
resdirs=() packages=()
for aar in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$aar" .aar)
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "../../../$aar")
    (cd $T/classes && { [ ! -f "../../$d/classes.jar" ] || jar xf "../../$d/classes.jar"; }
      for j in ../../"$d"/libs/*.jar; do [ ! -f "$j" ] || jar xf "$j"; done)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  [ -d "$d/res" ] && resdirs+=(-S "$d/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf $T/app-res && cp -r src/main/res $T/app-res
find $T/app-res -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
rm -rf $T/r-src && mkdir -p $T/r-src
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^$' | sort -u | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S $T/app-res "${resdirs[@]}" "${assets[@]}" \
  -J $T/r-src --extra-packages "$extra" -F $T/resources.ap_
