#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files, patches their resources for aapt 1, puts
# their classes into target/classes and has aapt make R.java and target/resources.ap_.
set -euo pipefail
T=target
rm -rf $T/aars $T/res-app
mkdir -p $T/aars $T/classes $T/generated-sources/r
for aar in $T/aar-files/*.aar; do
    dir=$T/aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes; done
done

# aapt 1 has no res/navigation: the graph goes to res/xml and @navigation/ becomes @xml/.
cp -r src/main/res $T/res-app
mkdir -p $T/res-app/xml
mv $T/res-app/navigation/*.xml $T/res-app/xml/ && rmdir $T/res-app/navigation
find $T/res-app -name '*.xml' -exec sed -i 's#@navigation/#@xml/#g' {} +

# aapt 1 patches: <id name> in values, android: attrs with a format in styleables, forward @id/ refs.
find $T/aars -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
find $T/aars/*/res $T/res-app -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +

packages=()
res=(-S $T/res-app)
for dir in $T/aars/*; do
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $T/generated-sources/r -F $T/resources.ap_

