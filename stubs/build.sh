#!/bin/bash
# Builds what the stand-in servers and the native stand-in need at run time (see README, Stand-ins):
# target/hosts, stubs/hosts with the app's hosts on a loopback address of this checkout's own (127.a.b.1, so
# runs of several checkouts on one machine do not share port 443); target/tls/stubs.p12, a self-signed
# certificate for those hosts (key store of the servers and trust store of the run); and
# target/native/libinsta-lib.so from src/main/c/insta-lib.c.
set -e
stubs=$(cd "$(dirname "$0")" && pwd); java_home=$1
mkdir -p "$stubs/target/tls" "$stubs/target/native"
sum=$(printf %s "$stubs" | cksum | cut -d' ' -f1)
sed "/localhost/!s/^127\.0\.0\.1 /127.$((sum % 250 + 1)).$((sum / 250 % 250 + 1)).1 /" "$stubs/hosts" > "$stubs/target/hosts"
if [ ! -f "$stubs/target/tls/stubs.p12" ]; then
  san=$(awk '!/^#/ {for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i}' "$stubs/hosts")
  "$java_home/bin/keytool" -genkeypair -alias stubs -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=stand-in servers" -ext "SAN=$san" -storetype PKCS12 \
    -keystore "$stubs/target/tls/stubs.p12" -storepass stubs-pass -keypass stubs-pass
fi
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$stubs/target/native/libinsta-lib.so" "$stubs/src/main/c/insta-lib.c"
