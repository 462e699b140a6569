#!/usr/bin/env bash
# Build step run by Maven (generate-sources). Maven puts no AAR on a class path, so this unpacks the
# AARs that copy-dependencies left in target/aars: their classes go to target/classes
# (androidx.test:monitor's to target/test-classes), their res, edited so that Debian's aapt v1 reads
# it, is linked with the app's res into target/resources.ap_, and R is made for every package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
U=$T/aar
GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$U" "$GEN"
mkdir -p "$U" "$GEN" "$T/classes" "$T/test-classes"

# Res overlays: dependents before their dependencies, the rest after them.
FIRST="BaseRecyclerViewAdapterHelper banner glide material appcompat appcompat-resources viewpager2
 constraintlayout recyclerview coordinatorlayout transition fragment activity drawerlayout
 vectordrawable-animated vectordrawable core"
ordered=()
for n in $FIRST; do ordered+=("$(ls $T/aars/$n-[0-9]*.aar)"); done
for f in $T/aars/*.aar; do [[ " ${ordered[*]} " == *" $f "* ]] || ordered+=("$f"); done

res_args=()
packages=com.gartara.mv
for f in "${ordered[@]}"; do
  name=$(basename "$f" .aar)
  dir=$U/$name
  unzip -qo "$f" -d "$dir"
  out=$T/classes
  case $name in monitor-*|espresso-*) out=$T/test-classes;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
      's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s#(<attr\b[^>]*>)#my $t = $1; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t#ge' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ "$pkg" != androidx.cardview ] && packages="$packages:$pkg"
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 29 \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$packages" -F $T/resources.ap_
