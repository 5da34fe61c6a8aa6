#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR libraries onto the class paths,
# links the app's and the libraries' resources with Debian's aapt into the file Robolectric loads,
# writes Robolectric's test config, and makes the stand-in backend's key pair, trust store and
# hosts file (never committed).
set -euo pipefail
base=$1
t=$base/target
app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -n 1)

rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools" "$t/stub"

res_args=()
packages=()
for aar in "$t"/aars/*/*.aar; do
    dir=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$t/classes"; fi
    done
    if [ -d "$dir/res" ]; then
        # aapt 1 can't read three aapt2-era forms: rewrite them in the unpacked copy.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
        find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in "$t"/test-aars/*/*.aar; do
    unzip -p "$aar" classes.jar > "$t/aar/test.jar"
    unzip -qo "$t/aar/test.jar" -d "$t/test-classes"
done
rm -rf "$t/classes/META-INF" "$t/test-classes/META-INF"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" \
    -J "$t/generated-sources/r" \
    -F "$t/resources.ap_" \
    --extra-packages "$extra"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$app_package
EOF

# The stand-in backend answers for the code's three host names on this machine.
hosts="matches.example app-backend.example sports-data.example"
printf '127.0.0.1 localhost %s\n' "$hosts" > "$t/stub/hosts"
if [ ! -f "$t/stub/trust.p12" ]; then
    keytool -genkeypair -keystore "$t/stub/server.p12" -storetype PKCS12 -storepass changeit \
        -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub-backend \
        -ext "SAN=dns:matches.example,dns:app-backend.example,dns:sports-data.example,dns:localhost" 2>/dev/null
    keytool -exportcert -keystore "$t/stub/server.p12" -storepass changeit -alias stub \
        -file "$t/stub/stub.cer" 2>/dev/null
    keytool -importcert -noprompt -keystore "$t/stub/trust.p12" -storetype PKCS12 \
        -storepass changeit -alias stub -file "$t/stub/stub.cer" 2>/dev/null
fi
