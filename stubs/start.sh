#!/usr/bin/env bash
# Starts the two stand-in servers in the background (the app's API on 18080, LeanCloud on 18081, as
# res/values/strings.xml says) and waits until both answer. Logs go to target/stubs-*.log, their
# process ids to target/stubs.pids.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
python3 stubs/api_server.py > target/stubs-api.log 2>&1 &
echo $! > target/stubs.pids
python3 stubs/leancloud_server.py > target/stubs-leancloud.log 2>&1 &
echo $! >> target/stubs.pids
for url in http://127.0.0.1:18080/buliding/getVideoList http://127.0.0.1:18081/1.1/classes/Splash; do
  for _ in $(seq 50); do
    python3 -c "import urllib.request,sys; urllib.request.urlopen(sys.argv[1])" "$url" 2>/dev/null && break
    sleep 0.2
  done
done
echo "stand-in servers up"
