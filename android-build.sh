#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs listed in target/aars.txt, puts their classes
# on the class path, and runs aapt over the app's and the libraries' resources, writing R for the
# app and each library package, and the resource package that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
top=$PWD
aars=target/aars; gen=target/generated-sources/r
rm -rf "$aars" "$gen"; mkdir -p "$aars" "$gen" target/ids/values target/classes target/test-classes/com/android/tools
res=(); packages=()
i=0
for aar in $(tr ':' ' ' < target/aars.txt); do
  i=$((i + 1)); dir=$aars/$i
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 takes neither <id name=.../> nor a format on android: attributes.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
# Material's layouts use ids before they declare them: declare every library id up front.
{
  echo '<resources>'
  cat "$aars"/*/R.txt 2>/dev/null | awk '$2 == "id" { print "<item type=\"id\" name=\"" $3 "\"/>" }' | sort -u
  echo '</resources>'
} > target/ids/values/ids.xml
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/ids "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --extra-packages "$extra" -F target/app.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$top/target/app.ap_
EOF
