#!/usr/bin/env bash
# Run by Maven at generate-sources (see pom.xml), from the project's root:
#   build/resources.sh <target folder>
# 1. Unzips each AAR that Maven copied to <target>/aars: its classes go to <target>/classes, its res
#    is patched for Debian's aapt (v1).
# 2. Runs aapt over the app's manifest, res and assets and the AARs' res: R sources for the app
#    and every library package, and <target>/resources.apk for Robolectric.
# 3. Writes Robolectric's test_config.properties.
set -euo pipefail
target=$1
app_package=com.dorvevik.car.wallpapers.app
root=$(pwd)

mkdir -p "$target/aar" "$target/classes"
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  dir="$target/aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt v1 reads none of these three forms.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$jar" ] || continue
    unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
    # Kotlin finds a library's top-level functions through its module file.
    unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2> /dev/null || true
  done
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

gen="$target/generated-sources/r"
rm -rf "$gen"
mkdir -p "$gen"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=()
[ ${#packages[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${assets[@]}" \
  -S src/main/res "${res_args[@]}" "${extra[@]}" \
  --custom-package "$app_package" -J "$gen" -F "$target/resources.apk"

# Each library's R holds every id again: make its inner classes extend the app's instead (library
# bytecode reads R fields, which the JVM finds in the superclass).
app_r="$gen/${app_package//.//}/R.java"
sed -i -E 's/public static final class ([a-zA-Z_]+) \{/public static class \1 {/' "$app_r"
inner=$(sed -n -E 's/^ *public static class ([a-zA-Z_]+) \{/\1/p' "$app_r")
for package in "${packages[@]}"; do
  [ "$package" = "$app_package" ] && continue
  {
    echo "package $package;"
    echo "public final class R {"
    for name in $inner; do
      echo "  public static final class $name extends $app_package.R.$name {}"
    done
    echo "}"
  } > "$gen/${package//.//}/R.java"
done

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPERTIES
android_resource_apk=$target/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=$app_package
PROPERTIES
