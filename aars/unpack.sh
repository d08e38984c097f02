#!/bin/bash
# Unpacks one AAR into aar/NAME and fixes what Debian's aapt (v1) rejects in its resources (its
# framework-res has no android:lStar, which androidx.core 1.7 declares for ColorStateListItem).
set -e
aar=$1; name=$(basename "$aar" .aar); out=aar/$name
[ -f "$out/.done" ] && [ "$out/.done" -nt "$aar" ] && exit 0
rm -rf "$out"; mkdir -p "$out"
(cd "$out" && jar xf "$aar")
if [ -d "$out/res" ]; then
  find "$out/res" -name '*.xml' -exec sed -i -E \
    -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
    -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
    -e 's/"@id\//"@+id\//g' -e 's/<id name=/<item type="id" name=/g' \
    -e '/<attr name="android:lStar"\/>/d' {} +
fi
touch "$out/.done"
